/*
 * Checks the Swing viewer and panel built on JRViewer: the save formats offered, the toolbar name,
 * and a reload button that has no listener until one is configured. It also covers hiding the
 * status bar and the panel's grid placement when its report is replaced. Fields that JRViewer
 * keeps private are read by reflection to inspect the current print and buttons. Compilation is
 * delegated to ReportFillTest so both classes share one compiled report.
 */
package lanrenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JRSaveContributor;
import net.sf.jasperreports.view.JRViewer;
import net.sf.jasperreports.view.save.JREmbeddedImagesXmlSaveContributor;
import net.sf.jasperreports.view.save.JRPdfSaveContributor;
import net.sf.jasperreports.view.save.JRRtfSaveContributor;

import org.junit.BeforeClass;
import org.junit.Test;

public class ReportViewerTest {

    @BeforeClass
    public static void compileReport() throws Exception {

        ReportFillTest.compileReport();

    }

    /**
     * Lê um campo do JRViewer que a biblioteca usa, mas que ele não expõe.
     */
    private static Object viewerField(ReportViewer viewer, String name) throws Exception {

        // Looks the field up on JRViewer rather than the subclass because it is declared there;
        // setAccessible is needed since it is not public.
        Field field = JRViewer.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(viewer);

    }

    @Test
    public void saveFormatsAreLimitedAndPdfComesFirst() {

        ReportViewer viewer = new ReportViewer(ReportFillTest.pager(2));
        List<JRSaveContributor> contributors = Arrays.asList(viewer.getSaveContributors());

        assertEquals(3, contributors.size());
        assertTrue(contributors.get(0) instanceof JRPdfSaveContributor);
        assertTrue(contributors.get(1) instanceof JRRtfSaveContributor);
        assertTrue(contributors.get(2) instanceof JREmbeddedImagesXmlSaveContributor);

        // Reversing puts PDF last, so prioritizePdfSaver must visibly move it back to the front.
        Collections.reverse(contributors);
        viewer.setSaveContributors(contributors.toArray(new JRSaveContributor[0]));
        viewer.prioritizePdfSaver();
        assertTrue(viewer.getSaveContributors()[0] instanceof JRPdfSaveContributor);

        JasperPrint print = ReportFiller.fillReport(ReportFillTest.report, ReportFillTest.parameters().getParameters(), new BeanListDataSource(ReportFillTest.pessoas(1)));
        // A viewer built from a finished print instead of a pager is expected to offer PDF alone.
        JRSaveContributor[] printContributors = new ReportViewer(print).getSaveContributors();
        assertEquals(1, printContributors.length);
        assertTrue(printContributors[0] instanceof JRPdfSaveContributor);

    }

    @Test
    public void toolbarIsNamedAndReloadButtonWaitsForItsAction() throws Exception {

        final DataSourcePager pager = ReportFillTest.pager(3);
        final ReportViewer viewer = new ReportViewer(pager);
        JButton reload = (JButton) viewerField(viewer, "btnReload");

        assertEquals("tlbToolBar_JRViewer", viewer.getComponent(0).getName());
        // No listeners at first; the button gains behaviour only through configureReloadButton.
        assertEquals(0, reload.getActionListeners().length);

        // The listener advances the pager; the expected P1;C1 after one click means the next page
        // after constructing the viewer is page 1.
        viewer.configureReloadButton(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                viewer.setPrint(pager.getNextPage());

            }

        }, new KeyAdapter() { });
        reload.doClick();
        assertEquals("P1;C1", ReportFillTest.texts((JasperPrint) viewerField(viewer, "jasperPrint")).get(1));

        viewer.hideStatus();
        assertFalse(((JPanel) viewerField(viewer, "pnlStatus")).isVisible());

    }

    @Test
    public void panelKeepsItsViewerAtRowOneWhenTheReportChanges() throws Exception {

        ReportPanel panel = new ReportPanel(ReportFillTest.pager(2));
        ReportViewer viewer = panel.getViewer();
        GridBagLayout layout = (GridBagLayout) panel.getContentPanel().getLayout();

        assertSame(panel.getContentPanel(), viewer.getParent());
        assertEquals(1, layout.getConstraints(viewer).gridy);

        // Replacing the report must keep the same viewer instance in row 1 of the content grid.
        panel.setReport(ReportFillTest.pager(3));
        assertSame(viewer, panel.getViewer());
        assertSame(panel.getContentPanel(), viewer.getParent());
        assertEquals(1, layout.getConstraints(viewer).gridy);
        // Four texts match the title plus the three beans of the new pager.
        assertEquals(4, ReportFillTest.texts((JasperPrint) viewerField(viewer, "jasperPrint")).size());

    }

}
