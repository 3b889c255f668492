package lanrenor;

import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JasperReport;

/**
 * Representa uma abstração relacionada aos parâmetros, onde é possível
 * a adição de subrelatórios para uma lista sem que seja necessário
 * recorrer a um mapa genérico.
 * 
 * @see #putSubreport(String, JasperReport)
  */
public class ReportParameters {

	/**
	 * Mapa para armazenar valores.
	 */
    private Map<String, Object> parameters = new HashMap<String, Object>();

    /**
     * Cria um conjunto de parâmetros vazio.
     */
    public ReportParameters() {

        super();

    }

    /**
     * Modifica o Map de parâmetros diretamente. Desta forma, se o argumento for nulo, então nenhuma exceção
     * é lançada aqui, e sim quando um parâmetro for inserido.
     * @param parametrosRelatorio
     */
    public ReportParameters(Map<String, Object> parametrosRelatorio) {

        super();
        // The given map is kept, not copied, so later puts are visible to the caller and the
        // reverse. A null map fails only at the first put.
        this.parameters = parametrosRelatorio;

    }

    /**
     * Adiciona um subrelatório a um mapa parametrizado.
     * @param identificadorSubrelatorio
     * @param desenhoRelatorio
     */
    public void putSubreport(String identificadorSubrelatorio, JasperReport desenhoRelatorio) {

        setParameter(identificadorSubrelatorio, desenhoRelatorio);

    }

    /**
     * Insere um valor em um mapa parametrizado.
     */
    public void setParameter(String identificador, Object valor) {

        parameters.put(identificador, valor);

    }

    /**
     * Retorna uma referência para o mapa interno.
     * @return o mapa de parâmetros, todos os parâmetros são mantidos nesta estrutura de dados.
     */
    public Map<String, Object> getParameters() {

        // The live map is returned, so callers can change it directly.
        return parameters;

    }

}
