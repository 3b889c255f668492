/*
 * Stand-in for the outside progress package br.gov.serpro.comum.progresso, which no registry
 * serves: only what this library uses of it.
 */
package br.gov.serpro.comum.progresso;

/**
 * A progress job that runs on its own, with a status message and the error it ended with.
 */
public abstract class ProgressTask extends ProgressJob implements Runnable {

    private Throwable error;

    public abstract String getMessage();

    public Throwable getError() {

        return error;

    }

    protected void setError(Throwable error) {

        this.error = error;

    }

}
