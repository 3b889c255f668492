package lanrenor;

/**
 * Wrapper para as exceções checadas que são lançadas durante a geração de relatórios.
 */
public class ReportRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ReportRuntimeException(){

		super();

    }

    /**
     * Inicializa um objeto ReportRuntimeException.
     * 
     * @param mensagem - a mensagem de erro desejada.
     */
	public ReportRuntimeException(String mensagem){

        super(mensagem);

    }

    /**
     * Inicializa o objeto ReportRuntimeException.
     * 
     * @param mensagem Message that describes the error
     * @param excecaoOriginal - A exceção original.
     */
	public ReportRuntimeException(String mensagem, Throwable excecaoOriginal){

        super(mensagem, excecaoOriginal);

    }

    /**
     * Inicializa um objeto ReportRuntimeException.
     * 
     * @param excecaoOriginal - A exceção original.
     */
    public ReportRuntimeException(Throwable excecaoOriginal){

        super(excecaoOriginal);

    }

}
