/*
 * Exercises the bean data source base through the list-backed subclass. It covers field lookup by
 * description path, by name, or by the whole-record key, and the JRException for a missing
 * property. It also checks the progress percentage and status message derived from index and
 * total, the cancel flag, and closing the JDBC connection behind a result set. Each test builds
 * its own data source, and fields are read only after next() has moved onto a record.
 */
package lanrenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Arrays;

import lanrenor.BeanListDataSource.Endereco;
import lanrenor.BeanListDataSource.Pessoa;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.design.JRDesignField;

import org.junit.Test;

public class BeanDataSourceTest {

    /**
     * Builds a design-time field; tests pass a null description when lookup should fall back to
     * the field name.
     */
    private static JRDesignField campo(String nome, String descricao) {

        JRDesignField field = new JRDesignField();
        field.setName(nome);
        field.setDescription(descricao);
        return field;

    }

    @Test
    public void fieldsResolveThroughDescriptionOrName() throws JRException {

        Pessoa ana = new Pessoa("Ana", new Endereco("Recife"));
        BeanListDataSource dataSource = new BeanListDataSource(Arrays.asList(ana, new Pessoa("Bruno", null)));

        // next() must run first: the list source starts before the first bean, so reading a field
        // earlier would ask the list for index -1.
        dataSource.next();
        assertEquals("Recife", dataSource.getFieldValue(campo("cidade", "endereco.cidade")));
        assertEquals("Ana", dataSource.getFieldValue(campo("nome", null)));
        assertSame(ana, dataSource.getFieldValue(campo("pessoa", AbstractBeanDataSource.THIS_KEY)));

        dataSource.next();
        // The second bean has a null address, so the nested path is expected to yield null rather
        // than fail.
        assertNull(dataSource.getFieldValue(campo("cidade", "endereco.cidade")));

    }

    @Test(expected = JRException.class)
    public void missingPropertyIsJRException() throws JRException {

        BeanListDataSource dataSource = new BeanListDataSource(Arrays.asList(new Pessoa("Ana", null)));

        dataSource.next();
        dataSource.getFieldValue(campo("idade", null));

    }

    @Test
    public void progressAndStatusFollowIndexAndTotal() {

        BeanListDataSource dataSource = new BeanListDataSource(Arrays.asList());

        // The expected 50 for index 4 of total 10 matches (4 + 1) * 100 / 10, so the record counts
        // as one past its index; false means not cancelled.
        assertFalse(dataSource.updateProgress(4, 10, "Registro"));
        assertEquals(50, dataSource.getProgress().intValue());
        assertTrue(dataSource.getMessage().contains("Registro 4 de 10"));

        // A zero total is expected to report 100 instead of dividing by zero.
        dataSource.updateProgress(0, 0, "Registro");
        assertEquals(100, dataSource.getProgress().intValue());

        dataSource.updateProgress(0, 10, "Registro");
        // updateStatus is expected to replace the message with the bare status between newlines
        // and keep the progress of the last updateProgress call, here (0 + 1) * 100 / 10 = 10.
        assertFalse(dataSource.updateStatus("Concluído"));
        assertEquals(10, dataSource.getProgress().intValue());
        assertEquals("\n Concluído \n", dataSource.getMessage());

        // Once cancelled, both update methods return true, which the list source's next() turns
        // into the end of data.
        dataSource.markCancelled(true);
        assertTrue(dataSource.updateProgress(5, 10, "Registro"));
        assertTrue(dataSource.updateStatus("Cancelado"));

    }

    @Test
    public void closeConnectionClosesTheConnectionBehindTheResultSet() throws Exception {

        BeanListDataSource dataSource = new BeanListDataSource(Arrays.asList());
        Connection connection = DriverManager.getConnection("jdbc:h2:mem:");
        ResultSet rs = connection.createStatement().executeQuery("SELECT 1");

        dataSource.closeConnection(rs);
        assertTrue(connection.isClosed());

        // Null is passed to check that closing with no result set is tolerated.
        dataSource.closeConnection(null);

    }

}
