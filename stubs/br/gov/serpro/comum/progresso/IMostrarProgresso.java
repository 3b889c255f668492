/*
 * Stand-in for the outside progress package br.gov.serpro.comum.progresso, which no registry
 * serves: only what this library uses of it.
 */
package br.gov.serpro.comum.progresso;

/**
 * Listener that a pager is handed to show its progress.
 */
public interface IMostrarProgresso {

}
