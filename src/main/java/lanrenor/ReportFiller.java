/*
 * Static helpers run JasperFillManager.fillReport and turn a checked JRException into an unchecked
 * ReportException that names the report, so callers such as DataSourcePager need no checked
 * handling. Both helpers behave the same way. The progress methods return fixed values: no result,
 * zero progress, and a cancel that does nothing.
 */
package lanrenor;

import br.gov.serpro.comum.progresso.ProgressJob;

import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Preenche relatórios, convertendo JRException em ReportException.
 */
public class ReportFiller extends ProgressJob {

    /**
     * Preenche o relatório.
     */
    public static JasperPrint fillReport(JasperReport desenhoRelatorio, Map parametros, JRDataSource dataSource) {

        try {

            return JasperFillManager.fillReport(desenhoRelatorio, parametros, dataSource);

        } catch (JRException e) {

            // The message appends the report name, and the JRException is kept as the cause.
            throw new ReportException("Erro no método fillReport para o relatório "+desenhoRelatorio.getName(), e);

        }

    }

    /**
     * Preenche o relatório.
     */
    public static JasperPrint fillReportSafe(JasperReport desenhoRelatorio, Map parametros, JRDataSource dataSource) {

        // Same body as fillReport, so it also throws ReportException on failure.
        try {

            return JasperFillManager.fillReport(desenhoRelatorio, parametros, dataSource);

        } catch (JRException e) {

            throw new ReportException("Erro no método fillReport para o relatório "+desenhoRelatorio.getName(), e);

        }

    }

	public void cancel() {
		
	}

	public Object getResult() {
		return null;
	}

	/**
	 * Always zero, because these static fills report no progress through this object.
	 */
	public int getProgress() {
		return 0;
	}

}
