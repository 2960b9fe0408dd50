/*
 * Fragment that lists the regular files of one folder under Documents/CompressPDF_Images through
 * ItemAdapter, using this fragment's kind for the rows. A subclass sets folder and kind in its
 * constructor, before onCreateView reads them. The folder is read once per view creation, so files
 * written later show only after the view is rebuilt.
 */
package fragments;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import compresspdf.compress.pdf.compressimage.compress.images.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import adapters.ItemAdapter;

/**
 * Lists the saved files of one output folder, newest first; a tap opens one.
 */
public class CompressedPhotosFragment extends Fragment {
    public String folder = "Images";
    public int kind = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_creations, container, false);
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "CompressPDF_Images/" + this.folder);
        // listFiles returns null when the folder is missing or cannot be read, and the check below
        // turns that into an empty list.
        File[] files = dir.listFiles(File::isFile);
        ArrayList paths = new ArrayList();
        if (files != null) {
            // Comparing b to a sorts by descending time, so a file modified at 200 comes before
            // one modified at 100.
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                paths.add(file.getAbsolutePath());
            }
        }
        RecyclerView list = view.findViewById(R.id.rvCreations);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new ItemAdapter(getContext(), paths, this.kind));
        // The empty label shows only when no file was found.
        view.findViewById(R.id.tvEmpty).setVisibility(paths.isEmpty() ? View.VISIBLE : View.GONE);
        return view;
    }
}
