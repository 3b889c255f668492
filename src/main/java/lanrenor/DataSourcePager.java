package lanrenor;

import br.gov.serpro.comum.progresso.IMostrarProgresso;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Implementação inicial da interface PrintPager, usada para a navegação do relatório, através do método fillReport,
 * implementado em ReportFiller.
 */
public class DataSourcePager implements PrintPager {

	/**
	 * Fonte de dados.
	 */
	private ControllableDataSource dataSource;

	/**
	 * Armazena o desenho do relatório.
	 */
	private JasperReport report;
	 
	/**
	 * Armazena o número da página.
	 */
	private int pageIndex;
	
	/**
	 * Armazena os parâmetros do processamento do relatório.
	 * @see ReportFiller
	 */
	private ReportParameters parameters;
	
	private IMostrarProgresso progressListener;

	/**
	 * Constrói o paginador com a fonte de dados, o desenho e os parâmetros do relatório.
	 */
	public DataSourcePager(ControllableDataSource dataSource, JasperReport desenhoRelatorio, ReportParameters parametros) {
	
		super();
		
		this.dataSource = dataSource;
		this.report = desenhoRelatorio;
		this.parameters = parametros;
		
	}

	@Override
	public void setProgressListener(IMostrarProgresso mostrarProgresso) {
		
		this.progressListener = mostrarProgresso; 
		
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public JasperPrint getPage(int indice) {

		// The record index is set before filling so the data source starts at that page.
		dataSource.setRecordIndex(indice);
		pageIndex = indice;
		
		return ReportFiller.fillReport(report, parameters.getParameters(), dataSource);
	
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public JasperPrint getPreviousPage() {

		dataSource.setRecordIndex(--pageIndex);
		
		return ReportFiller.fillReport(report, parameters.getParameters(), dataSource);
		
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public JasperPrint getCurrentPage() {

		dataSource.setRecordIndex(pageIndex);
		return ReportFiller.fillReport(report, parameters.getParameters(), dataSource);
		
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public JasperPrint getNextPage() {

		dataSource.setRecordIndex(++pageIndex);
		return ReportFiller.fillReport(report, parameters.getParameters(), dataSource);
		
	}
	
	/**
	 * Preenche a página corrente.
	 */
	@Override
	public JasperPrint fillPage() {

		// Fills from wherever the data source is now, without resetting the record index.
		return ReportFiller.fillReport(report, parameters.getParameters(), dataSource);
	
	}
	
	/**
	 * Sempre retorna verdadeiro.
	 */
	@Override
	public boolean isComplete() {
		
		return true;
		
	}

	/**
	 * Preenche a página baseada no fluxo de controle.
	 */
	@Override
	public JasperPrint fetchPage() throws ReportRuntimeException {
		
		return fillPage();
		
	}
	
}
