/*
 * Walks a list of beans one record at a time for a report fill, using a cursor that starts before
 * the first element. next() advances the cursor and reports progress to the base class, and field
 * values come from the bean under the cursor through the base class lookup. The two nested beans
 * give the tests a property path to follow.
 */
package lanrenor;

import java.util.List;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

/**
 * Fonte de dados concreta sobre uma lista de beans, como o usuário da biblioteca a escreve.
 */
public class BeanListDataSource extends AbstractBeanDataSource {

    private final List<?> beans;
    /**
     * Starts at -1 so the first next() lands on index 0.
     */
    private int index = -1;

    public BeanListDataSource(List<?> beans) {

        this.beans = beans;

    }

    @Override
    public void setCancelled(boolean cancelled) {

        markCancelled(cancelled);

    }

    /**
     * Posiciona a fonte de dados de modo que o próximo registro lido seja o indicado.
     */
    @Override
    public void setRecordIndex(long indiceRegistro) {

        // Leaves the cursor one before the target so that the following next() reads it;
        // setRecordIndex(0) rewinds to the start.
        this.index = (int) indiceRegistro - 1;

    }

    @Override
    public boolean next() throws JRException {

        index++;

        if (index >= beans.size()) {

            return false;

        }

        // Ends the fill when the base class reports cancellation, exactly as if the list had run
        // out.
        return !updateProgress(index, beans.size(), "Registro");

    }

    @Override
    public Object getFieldValue(JRField field) throws JRException {

        return getFieldValue(beans.get(index), field);

    }

    public static class Endereco {

        private final String cidade;

        public Endereco(String cidade) {

            this.cidade = cidade;

        }

        public String getCidade() {

            return cidade;

        }

    }

    public static class Pessoa {

        private final String nome;
        private final Endereco endereco;

        public Pessoa(String nome, Endereco endereco) {

            this.nome = nome;
            this.endereco = endereco;

        }

        public String getNome() {

            return nome;

        }

        public Endereco getEndereco() {

            return endereco;

        }

    }

}
