package lanrenor;

import net.sf.jasperreports.engine.JRDataSource;

/**
 * DataSource que pode ser cancelado e posicionado em um registro inicial.
 */
public interface ControllableDataSource extends JRDataSource{
    /**
     * Marca o DataSource como cancelado ou não.
     */
    void setCancelled(boolean cancelled);
    /**
     * Seta o registro em que o DataSource deve iniciar a ser lido.
     */
    void setRecordIndex(long indiceRegistro);

}
