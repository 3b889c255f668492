package lanrenor;

import br.gov.serpro.comum.progresso.ProgressTask;

import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Tarefa com progresso que preenche um relatório.
 */
public class ReportFillTask extends ProgressTask {

    private JasperReport report;
    private Map parameters;
    private AbstractBeanDataSource dataSource;
    private JasperPrint print;


    /**
     * Preenche o relatório. Em caso de erro, registra o erro e devolve o último JasperPrint preenchido.
     */
    private JasperPrint fillReport() {

        // On failure the error is recorded on the task and the previous print, possibly null, is
        // returned instead of throwing.
        try {

            return JasperFillManager.fillReport(report, parameters, dataSource);

        } catch (JRException e) {

        	this.setError(new ReportException(("Erro no método fillReport para o relatório -> " + this.report.getName()),e));

            return this.print;

        }

    }

    /**
     * Construtor com os elementos necessários para a construção do JasperPrint.
     * @param desenhoRelatorio
     * @param parametros
     * @param dataSource
     */
    public ReportFillTask(JasperReport desenhoRelatorio, Map parametros, AbstractBeanDataSource dataSource){

        super();

        this.report = desenhoRelatorio;
        this.parameters = parametros;
        this.dataSource = dataSource;

    }

	public void run() throws ReportException {
		
		this.print = fillReport();
		
	}

	public void cancel() {
		
		// Only sets the flag; filling stops only where the data source checks it.
		this.dataSource.markCancelled(true);
		
	}

	public Object getResult() {
		
		return this.print;
	
		
	}

	public int getProgress() {
		
		// Progress comes straight from the data source, so it is only as current as its last
		// updateProgress call.
		return this.dataSource.getProgress().intValue();
		
	}

	public String getMessage() {
		
		return this.dataSource.getMessage();
		
	}

}
