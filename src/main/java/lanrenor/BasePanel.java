package lanrenor;

import java.awt.BorderLayout;
import java.awt.GridBagLayout;

import javax.swing.JPanel;

/**
 * Painel base que mantém um painel de conteúdo organizado por um GridBagLayout.
 */
public class BasePanel extends JPanel {

	/**
	 * Painel onde as subclasses colocam seus componentes.
	 */
	private JPanel contentPanel = new JPanel(new GridBagLayout());

	public BasePanel() {

		super(new BorderLayout());
		// The content panel fills the center, so it takes all the space the BorderLayout gives
		// this panel.
		add(contentPanel, BorderLayout.CENTER);

	}

	/**
	 * Retorna o painel de conteúdo, organizado por um GridBagLayout.
	 */
	public JPanel getContentPanel() {

		return contentPanel;

	}

}
