/*
 * Builds one Pessoa per command-line argument and pages them through a DataSourcePager over the
 * bundled pessoas report, which is loaded from the classpath root with the title parameter set.
 * The panel's reload button is wired to the pager before the window is shown, and closing the
 * frame exits the application.
 */
package lanrenor.example;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

import lanrenor.BeanListDataSource;
import lanrenor.BeanListDataSource.Endereco;
import lanrenor.BeanListDataSource.Pessoa;
import lanrenor.DataSourcePager;
import lanrenor.ReportPanel;
import lanrenor.ReportParameters;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Exemplo: mostra uma pessoa por argumento "nome;cidade" em um ReportPanel; o botão de
 * atualizar avança para a próxima página do paginador.
 */
public class ReportExample {

    public static void main(String[] args) throws Exception {

        JasperReport report = JasperCompileManager.compileReport(ReportExample.class.getResourceAsStream("/lanrenor/pessoas.jrxml"));
        List<Object> pessoas = new ArrayList<Object>();

        for (String arg : args) {

            // A limit of 2 keeps further semicolons inside the city; an argument without one, such
            // as "Ana", yields a Pessoa with a null city.
            String[] partes = arg.split(";", 2);
            pessoas.add(new Pessoa(partes[0], new Endereco(partes.length > 1 ? partes[1] : null)));

        }

        ReportParameters parameters = new ReportParameters();
        parameters.setParameter("TITULO", "Pessoas");

        // Declared final so the anonymous listener below can capture them.
        final DataSourcePager pager = new DataSourcePager(new BeanListDataSource(pessoas), report, parameters);
        final ReportPanel panel = new ReportPanel(pager);

        // An empty KeyAdapter fills the key-listener argument, so only the action listener does
        // any work.
        panel.getViewer().configureReloadButton(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                panel.getViewer().setPrint(pager.getNextPage());

            }

        }, new KeyAdapter() { });

        JFrame frame = new JFrame("lanrenor");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(panel);
        frame.setSize(500, 600);
        frame.setVisible(true);

    }

}
