package lanrenor;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JRHyperlinkListener;
import net.sf.jasperreports.view.JRSaveContributor;
import net.sf.jasperreports.view.JRViewer;
import net.sf.jasperreports.view.save.JREmbeddedImagesXmlSaveContributor;
import net.sf.jasperreports.view.save.JRPdfSaveContributor;
import net.sf.jasperreports.view.save.JRRtfSaveContributor;

/**
 * Especialização do JRViewer que remove as ações do botão de atualização
 * e limita os formatos disponíveis para salvar o relatório.
 */
public class ReportViewer extends JRViewer {

	private static final long serialVersionUID = 1L;
    private PrintPager report;

    /**
     *
     * @param relatorio
     */
    public ReportViewer(PrintPager relatorio) {

        // The pager's first page is filled before the viewer exists, so the constructor blocks
        // until filling ends.
        super(relatorio.fillPage());
        this.report = relatorio;

        // Must run after super, since it reads the toolbar and reload button built by JRViewer.
        configureToolbar();


        setFitWidthZoomRatio();
        repaint();
        refreshPage();

        // removing unwanted save contributors
        JRSaveContributor[] saveContributor = getSaveContributors();

        for (int i = 0; i < saveContributor.length; i++) {

            // Paged reports keep PDF, RTF and embedded-image XML saving; the non-paged constructor
            // keeps PDF only.
            if (	!(saveContributor[i] instanceof JRPdfSaveContributor) &&
            		!(saveContributor[i] instanceof JRRtfSaveContributor) &&
            		!(saveContributor[i] instanceof JREmbeddedImagesXmlSaveContributor)
            		) {

                removeSaveContributor(saveContributor[i]);

            }

        }

    }

    /**
     * Construtor padrão.
     */
    public ReportViewer() {

        // An empty print lets the panel show a viewer before any report is set.
        super(new JasperPrint());

        configureToolbar();

        // The panel sets pagers on this viewer, so it keeps the paged save formats.
        JRSaveContributor[] saveContributor = getSaveContributors();

        for (int i = 0; i < saveContributor.length; i++) {

            if (	!(saveContributor[i] instanceof JRPdfSaveContributor) &&
            		!(saveContributor[i] instanceof JRRtfSaveContributor) &&
            		!(saveContributor[i] instanceof JREmbeddedImagesXmlSaveContributor)
            		) {

                removeSaveContributor(saveContributor[i]);

            }

        }

    }

    /**
     * Construtor para um relatório não paginado.
     * @param jasperPrint
     */
    public ReportViewer(JasperPrint jasperPrint) {

        super(jasperPrint);

        configureToolbar();

        setFitWidthZoomRatio();

        repaint();

        refreshPage();

        // removing unwanted save contributors
        JRSaveContributor[] saveContributor = getSaveContributors();

        for (int i = 0; i < saveContributor.length; i++) {

            if (!(saveContributor[i] instanceof JRPdfSaveContributor)) {

                removeSaveContributor(saveContributor[i]);

            }

        }

    }

    private void configureToolbar() {

        // Assumes the toolbar is the viewer's first child component.
        JPanel tlbToolBar = (JPanel)getComponent(0);
        tlbToolBar.setName("tlbToolBar_JRViewer");
        Component[] components = tlbToolBar.getComponents();

        for (int i = 0; i < components.length; i++) {

            if (components[i] instanceof JComboBox) {

                // Names the zoom combo and go-to field so they can be looked up by name.
                components[i].setName("cmbZoom_JRViewer");

            } else if (components[i] instanceof JTextField) {

                components[i].setName("txtGoTo_JRViewer");

            }

        }

        // removendo o listener da ação de reload
        ActionListener[] action = btnReload.getActionListeners();

        for (int i = 0; i < action.length; i++) {

            btnReload.removeActionListener(action[i]);

        }

    }

    /**
     * Esconde a barra de status e fixa o zoom.
     */
    public void hideStatus() {

        remove(lblStatus);
        pnlStatus.setVisible(false);
        // A fixed zoom replaces the fit-width ratio set by the constructors.
        setZoomRatio(1.27f);

    }

    /**
     * Define uma referência para um PrintPager e seta a página corrente.
     * @param relatorio
     */
    public void setReport(PrintPager relatorio) {

        this.report = relatorio;
        setPrint(relatorio.fillPage());

    }

    /**
     * Define o print do objeto.
     * @param jasperPrint
     */
    public void setPrint(JasperPrint jasperPrint) {

        loadReport(jasperPrint);
        setFitWidthZoomRatio();
        repaint();
        revalidate();

        // Graphics is null until the component is displayable, so the immediate repaint is skipped
        // before it is shown.
        Graphics graphics = this.getGraphics();

        if (graphics != null) {

            update(graphics);
            graphics.dispose();

        }

        refreshPage();

    }

    /**
     * Registra um novo listener para os hyperlinks do relatório.
     */
    public void registerHyperlinkListener(JRHyperlinkListener listener) {

        addHyperlinkListener(listener);

    }

    /**
     * Método disponível para simular uma impressão do relatório.
     */
    public void printReport() {

        super.btnPrint.doClick();

    }

    /**
     * Método para esconder o botão de 'atualizar'.
     */
    public void hideReloadButton() {

        btnReload.setVisible(false);

    }

    /**
     * Método disponível para que seja configurado o botão de reload do relatório no JRViewer.
     */
    public void configureReloadButton(ActionListener acaoMouse, KeyListener acaoTecla) {

        btnReload.addActionListener(acaoMouse);
        btnReload.addKeyListener(acaoTecla);
        btnReload.setEnabled(true);

    }

    /**
     * Método para fazer o contributor Pdf ter maior prioridade que os demais.
     */
    public void prioritizePdfSaver() {

    	// Swaps the first PDF contributor to index 0; the rest keep their order except the one
    	// swapped out. Without a PDF contributor the array is set back unchanged.
    	JRSaveContributor[] saveContributors = super.getSaveContributors();
    	
        int i = 0;

        while (i < saveContributors.length) {

            if (saveContributors[i] instanceof JRPdfSaveContributor) {

                if (i != 0) {

                    JRSaveContributor temp = saveContributors[0];
                    saveContributors[0] = saveContributors[i];
                    saveContributors[i] = temp;

                }

                break;

            }

            i++;

        }

        super.setSaveContributors(saveContributors);

    }

}
