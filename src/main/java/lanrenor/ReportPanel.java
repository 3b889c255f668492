package lanrenor;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

/**
 * Painel para exibição visual de relatórios.
 */
public class ReportPanel extends BasePanel {

	/**
	 * Visualizador de relatórios.
	 */
	protected ReportViewer viewer = null;

	/**
	 * Constrói um painel de relatório sem referência para algum relatório.
	 */
	public ReportPanel() {

		super();
		viewer = new ReportViewer();
		super.getContentPanel().add(viewer, createConstraints());

	}

	/**
	 * Retorna o visualizador do relatório.
	 * @return a instância de <code>ReportViewer</code> atualmente mostrada.
	 */
	public ReportViewer getViewer() {

		return viewer;

	}

	/**
	 * Constrói um painel de relatório com base em um objeto PrintPager que contém o relatório a ser
	 * exibido.
	 * 
	 * @param relatorio - o relatório que será armazenado no painel. Este relatório não deve ser nulo.
	 */
	public ReportPanel(PrintPager relatorio) {

		super();
		// A null report here makes the ReportViewer constructor fail on fillPage.
		setReport(relatorio);

	}

	/**
	 * Seta o relatório no visor. Se nenhum objeto visualizador é referido, um novo
	 * é construído e adicionado na parte visual do painel.
	 * @param relatorio
	 */
	public void setReport(PrintPager relatorio) {

		GridBagConstraints viewerConstraints = null;

		if (viewer != null) {

			// Re-adding with the same constraints keeps the viewer's layout position while the
			// report changes.
			viewerConstraints = ((GridBagLayout)getContentPanel().getLayout()).getConstraints(viewer);
			super.getContentPanel().remove(viewer);
			super.getContentPanel().add(viewer, viewerConstraints);
			viewer.setReport(relatorio);

		} else {

			viewerConstraints = createConstraints();
			viewer = new ReportViewer(relatorio);
			super.getContentPanel().add(viewer, viewerConstraints);

		}

    }

    /**
     * Grid row 1, filling both directions and taking all extra space, with 5/10 pixel insets.
     */
    protected GridBagConstraints createConstraints() {

    	GridBagConstraints viewerConstraints = new GridBagConstraints();
		viewerConstraints.gridx = 0;
		viewerConstraints.fill = GridBagConstraints.BOTH;
		viewerConstraints.weightx = 1;
		viewerConstraints.weighty = 1;
		viewerConstraints.insets = new Insets(5, 10, 5, 10);
		viewerConstraints.gridy = 1;

		return viewerConstraints;

    }

}
