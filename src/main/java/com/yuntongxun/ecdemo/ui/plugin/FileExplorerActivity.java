/*
 * Shows one folder at a time in a list, with entries holding the File behind each row in the same
 * order as the shown names. show rebuilds both lists together for a folder, and onListItemClick
 * uses the row position to choose between opening another folder through show and returning a
 * file's absolute path before finishing.
 */
package com.yuntongxun.ecdemo.ui.plugin;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Browses the device storage from its root: ".." goes up, a folder opens, a file is picked and
 * answered in EXTRA_PATH.
 */
public class FileExplorerActivity extends ListActivity {
    public static final String EXTRA_PATH = "file_path";

    private final List<File> entries = new ArrayList<File>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(Environment.getExternalStorageDirectory());
    }

    private void show(File dir) {
        entries.clear();
        List<String> names = new ArrayList<String>();
        // The filesystem root has no parent, so it gets no ".." row; elsewhere that row sits at
        // position 0 and shifts every other entry down by one.
        if (dir.getParentFile() != null) {
            entries.add(dir.getParentFile());
            names.add("..");
        }
        File[] files = dir.listFiles();
        // listFiles gives null when the folder cannot be listed, leaving only the ".." row.
        if (files != null) {
            // File ordering compares path names, so folders and files are mixed in name order.
            Arrays.sort(files);
            for (File file : files) {
                entries.add(file);
                names.add(file.isDirectory() ? file.getName() + "/" : file.getName());
            }
        }
        setTitle(dir.getPath());
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // The ".." entry is the parent folder, so tapping it opens that folder through show.
        File file = entries.get(position);
        if (file.isDirectory()) {
            show(file);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_PATH, file.getAbsolutePath()));
            finish();
        }
    }
}
