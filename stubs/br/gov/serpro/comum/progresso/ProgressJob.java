/*
 * Stand-in for the outside progress package br.gov.serpro.comum.progresso, which no registry
 * serves: only what this library uses of it.
 */
package br.gov.serpro.comum.progresso;

/**
 * A job whose progress and result can be read, and which can be cancelled.
 */
public abstract class ProgressJob {

    public abstract void cancel();

    public abstract Object getResult();

    public abstract int getProgress();

}
