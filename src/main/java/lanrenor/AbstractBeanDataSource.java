/*
 * Base class for report data sources that read field values from Java beans and keep a cancel
 * flag, a status message and a percent progress. Subclasses supply setCancelled, setRecordIndex
 * and the record iteration from JRDataSource. getFieldValue turns a report field into a property
 * name through nameResolver, which the constructor sets to description-first lookup, then reads
 * that property with PropertyUtils. updateProgress and updateStatus write the message and progress
 * that a fill task polls through getMessage and getProgress, and they return the cancel flag so a
 * reading loop can stop.
 */
package lanrenor;

import java.lang.reflect.InvocationTargetException;
import java.sql.ResultSet;
import java.sql.SQLException;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

import org.apache.commons.beanutils.PropertyUtils;

public abstract class AbstractBeanDataSource implements ControllableDataSource {

    /**
     * Written only by markCancelled here; updateProgress and updateStatus return it.
     */
    private boolean cancelled = false;
    private String message = "";
    /**
     * Percent from 0 to 100 as computed by updateProgress, though setProgress accepts any value.
     */
    private Integer progress = new Integer(0);
    /**
     * A field whose resolved name equals this key receives the bean itself rather than one of its
     * properties.
     */
    public static final String THIS_KEY = "_THIS";

    @Override
    public abstract void setCancelled(boolean cancelled);

    @Override
    public abstract void setRecordIndex(long indiceRegistro);

    /**
     * Marca se o relatório foi cancelado.
     * @param foiCancelado
     */
    public void markCancelled(boolean foiCancelado) {
        this.cancelled = foiCancelado;
    }

    /**
     * Libera uma conexão com o banco de dados
     * @param rs
     * @throws JRException
     */
    public void closeConnection(ResultSet rs) throws JRException {

        try {

            // Closes the JDBC connection behind the result set's statement; a null result set or
            // statement does nothing, and an SQLException is printed and rethrown as JRException.
            if ((rs != null) && (rs.getStatement() != null)) {
                rs.getStatement().getConnection().close();
            }

        } catch (SQLException e) {

            e.printStackTrace();
            throw new JRException("Erro ao tentar liberar uma conexão com o banco.",e);

        }

    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String titulo) {
        this.message = titulo;
    }

    public Integer getProgress() {
        return progress;
    }

    public void setProgress(Integer progresso) {
        this.progress = progresso;
    }

    public boolean updateProgress(Integer indice, Integer totalReg, String msg) {

        markCancelled(cancelled);

        if ((indice != null) && (totalReg != null)) {

            // With msg "Lendo", index 4 and total 10 the message becomes "\n Lendo 4 de 10 \n ".
            this.message = "\n "+msg + " " + indice + " de " + totalReg + " \n ";

            // A zero total would divide by zero, so progress is reported as complete instead.
            if (totalReg.intValue() != 0) {

                // The index is zero-based and the math is integer: index 4 of 10 gives 100*5/10 =
                // 50, and index 9 gives 100.
                this.progress = 100 * (indice.intValue() + 1) / totalReg.intValue();

            } else {

                this.progress = new Integer(100);

            }

        } else {

            this.message = "\n "+msg + " \n";

        }

        return cancelled;

    }

    /**
     * Changes only the message, leaving progress as it was, and returns the cancel flag.
     */
    public boolean updateStatus(String msg) {

        markCancelled(cancelled);
        updateProgress(null, null, msg);
        return cancelled;

    }

    /**
     * Chosen per instance; the constructor sets description-first lookup, and subclasses may
     * switch to NAME_RESOLVER.
     */
    protected FieldNameResolver nameResolver = null;

    interface FieldNameResolver {

        String resolve(JRField field);

    }

    protected static final FieldNameResolver NAME_RESOLVER = new FieldNameResolver() {

        @Override
        public String resolve(JRField field) {

            return field.getName();

        }

    };

    /**
     * Uses the field description as the property name, falling back to the field name when the
     * description is null.
     */
    protected static final FieldNameResolver DESCRIPTION_RESOLVER = new FieldNameResolver() {

        @Override
        public String resolve(JRField field) {

            if (field.getDescription() == null) {

                return field.getName();

            }
            return field.getDescription();

        }

    };

    public AbstractBeanDataSource() {

        this.nameResolver = DESCRIPTION_RESOLVER;

    }

    /**
     * Returns the value for the field.
     */
    protected Object getFieldValue(Object bean, JRField field) throws JRException {

        return getPropertyValue(bean, resolveFieldName(field));

    }

    /**
     * A null bean yields null unless the name is THIS_KEY, in which case the bean itself is
     * returned.
     */
    protected static Object getPropertyValue(Object bean, String propertyName) throws JRException {

        Object value = null;

        if (isThisKey(propertyName)) {

            value = bean;

        } else {

            if (bean != null) {

                try {

                    value = PropertyUtils.getProperty(bean, propertyName);

                } catch (IllegalAccessException e) {

                    throw new JRException("Error retrieving field value from bean : " + propertyName, e);

                } catch (InvocationTargetException e) {

                    throw new JRException("Error retrieving field value from bean : " + propertyName, e);

                } catch (NoSuchMethodException e) {

                    throw new JRException("Error retrieving field value from bean : " + propertyName, e);

                } catch (IllegalArgumentException e) {

                    // An IllegalArgumentException with this message prefix, raised for a null
                    // value along a nested path, is swallowed so the field reads as null; other
                    // ones propagate.
                    if (e.getMessage().startsWith("Null property value for ")) {

                    } else {

                        throw e;

                    }

                }

            }

        }

        return value;

    }

    protected static boolean isThisKey(String propertyName) {

        return THIS_KEY.equals(propertyName);

    }

    protected String  resolveFieldName(JRField field) {

        // The resolver must be non-null, or this throws NullPointerException.
        return nameResolver.resolve(field);

    }

}
