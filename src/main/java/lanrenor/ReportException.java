/*
 * Unchecked exception whose four constructors mirror RuntimeException; ReportFiller and
 * ReportFillTask wrap JRException in it.
 */
package lanrenor;

public class ReportException extends RuntimeException {

    public ReportException() {

        super();

    }

    public ReportException(String mensagem) {

        super(mensagem);

    }

    public ReportException(String mensagem, Throwable excecaoOriginal) {

        super(mensagem, excecaoOriginal);

    }

    public ReportException(Throwable excecaoOriginal) {

        super(excecaoOriginal);

    }

}
