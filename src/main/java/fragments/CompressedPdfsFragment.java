package fragments;

/**
 * Lists the saved PDFs; a tap opens one in PDFViewerActivity.
 */
public class CompressedPdfsFragment extends CompressedPhotosFragment {

    public CompressedPdfsFragment() {
        this.folder = "PDF";
        // Set before onCreateView reads folder and kind.
        this.kind = 2;
    }
}
