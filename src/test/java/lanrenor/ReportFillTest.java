/*
 * Fills the compiled pessoas report from list-backed sources through the one-shot filler, the
 * runnable fill task and the pager, and checks the filled text against the input beans. The report
 * is compiled once into a static field that the viewer tests reuse. Helpers build numbered beans,
 * the title parameter and a pager, so each test starts from fresh data. A plain string used as a
 * bean forces a fill failure.
 */
package lanrenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanrenor.BeanListDataSource.Endereco;
import lanrenor.BeanListDataSource.Pessoa;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import org.junit.BeforeClass;
import org.junit.Test;

public class ReportFillTest {

    /**
     * Shared with ReportViewerTest, which calls compileReport itself; the null check keeps a
     * second call from compiling again.
     */
    static JasperReport report;

    @BeforeClass
    public static void compileReport() throws Exception {

        if (report == null) {

            report = JasperCompileManager.compileReport(ReportFillTest.class.getResourceAsStream("pessoas.jrxml"));

        }

    }

    /**
     * Textos do relatório preenchido: o título seguido de uma linha "nome;cidade" por registro.
     */
    static List<String> texts(JasperPrint print) {

        List<String> texts = new ArrayList<String>();

        for (Object page : print.getPages()) {

            for (Object element : ((JRPrintPage) page).getElements()) {

                // Casts every element to text, so the report must contain text elements only.
                texts.add(((JRPrintText) element).getText());

            }

        }

        return texts;

    }

    static List<Object> pessoas(int quantidade) {

        List<Object> pessoas = new ArrayList<Object>();

        for (int i = 0; i < quantidade; i++) {

            // Bean i gets name Pi and city Ci, so two beans print as P0;C0 and P1;C1.
            pessoas.add(new Pessoa("P" + i, new Endereco("C" + i)));

        }

        return pessoas;

    }

    static ReportParameters parameters() {

        ReportParameters parameters = new ReportParameters();
        parameters.setParameter("TITULO", "Pessoas");
        return parameters;

    }

    static DataSourcePager pager(int quantidade) {

        return new DataSourcePager(new BeanListDataSource(pessoas(quantidade)), report, parameters());

    }

    @Test
    public void parametersLandInTheCallersMap() {

        Map<String, Object> map = new HashMap<String, Object>();
        ReportParameters parameters = new ReportParameters(map);

        parameters.setParameter("TITULO", "Pessoas");
        parameters.putSubreport("SUB", report);

        // The caller's map itself, not a copy, is expected to receive plain parameters and
        // subreports alike.
        assertSame(map, parameters.getParameters());
        assertEquals("Pessoas", map.get("TITULO"));
        assertSame(report, map.get("SUB"));

    }

    @Test
    public void fillReportPrintsTheBeansAndParameters() {

        JasperPrint print = ReportFiller.fillReport(report, parameters().getParameters(), new BeanListDataSource(pessoas(2)));

        assertEquals(Arrays.asList("Pessoas", "P0;C0", "P1;C1"), texts(print));

    }

    @Test
    public void fillFailureIsReportExceptionNamingTheReport() {

        try {

            // A String lacks the properties the report reads, so the fill fails; the failure is
            // expected as ReportException with a message ending in the report name.
            ReportFiller.fillReport(report, parameters().getParameters(), new BeanListDataSource(Arrays.asList("sem nome")));
            fail();

        } catch (ReportException e) {

            assertTrue(e.getMessage().endsWith("pessoas"));

        }

    }

    @Test
    public void fillTaskKeepsPrintProgressAndError() {

        List<Object> beans = pessoas(2);
        BeanListDataSource dataSource = new BeanListDataSource(beans);
        ReportFillTask task = new ReportFillTask(report, parameters().getParameters(), dataSource);

        task.run();
        JasperPrint print = (JasperPrint) task.getResult();
        assertEquals(Arrays.asList("Pessoas", "P0;C0", "P1;C1"), texts(print));
        assertEquals(100, task.getProgress());
        assertEquals(dataSource.getMessage(), task.getMessage());

        // The same task is reused by appending a bad bean and rewinding the source; the failed
        // second run should record the error yet keep the first run's print as result.
        beans.add("sem nome");
        dataSource.setRecordIndex(0);
        task.run();
        assertTrue(task.getError() instanceof ReportException);
        assertSame(print, task.getResult());

        // Cancelling the task is expected to reach the data source, whose status update then
        // returns true.
        task.cancel();
        assertTrue(dataSource.updateStatus("Cancelado"));

    }

    @Test
    public void pagerFillsTheRequestedPage() {

        DataSourcePager pager = pager(3);

        // Element 0 is the title, so index 1 holds the first record of the requested page; next
        // and previous are expected to move from the page last fetched.
        assertEquals("P1;C1", texts(pager.getPage(1)).get(1));
        assertEquals("P2;C2", texts(pager.getNextPage()).get(1));
        assertEquals("P1;C1", texts(pager.getPreviousPage()).get(1));
        assertEquals("P1;C1", texts(pager.getCurrentPage()).get(1));

    }

}
