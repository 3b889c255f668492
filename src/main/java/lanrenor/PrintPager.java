package lanrenor;

import br.gov.serpro.comum.progresso.IMostrarProgresso;

import net.sf.jasperreports.engine.JasperPrint;

/**
 * Interface comum para a construção de relatórios que podem ser visualizados no mecanismo de paginação.
 */
public interface PrintPager {

	/**
	 * Obtém a página corrente do relatório.
	 */
	JasperPrint getCurrentPage();

	/**
	 * Retorna a próxima página do relatório.
	 */
	JasperPrint getNextPage();

	/**
	 * Obtém a página anterior do relatório.
	 */
	JasperPrint getPreviousPage();

	/**
	 * Seleciona uma pagina específica do relatório.
	 * @param numeroPagina
	 */
	JasperPrint getPage(int numeroPagina);
	
	/**
	 * Preenche a página para posterior exibição.
	 */
	JasperPrint fillPage();

	/**
	 * Processa a página em um determinado momento, dependente do fluxo de controle.
	 */
	JasperPrint fetchPage() throws ReportRuntimeException;
	
	/**
	 * Usado pelo progresso de monitoramento das paginas.
	 * @param mostrarProgresso
	 */
	void setProgressListener(IMostrarProgresso mostrarProgresso); 
	
	/**
	 * Whether all pages have been produced; DataSourcePager always answers true.
	 */
	boolean isComplete();
	
}
