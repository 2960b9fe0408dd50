// Stand-in for AndroidPdfViewer's PDFView.Configurator: load() hands the source to the view.
package viewer;

import com.github.barteksc.pdfviewer.PDFView;

public class PdfConfigurator {
    public final PDFView view;
    public final Object source;

    public PdfConfigurator(PDFView view, Object source) {
        this.view = view;
        this.source = source;
    }

    public void load() {
        // Nothing is decoded here.
        view.source = source;
    }
}
