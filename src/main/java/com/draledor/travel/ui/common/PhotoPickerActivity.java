/*
 * Activity that lets the user pick a single photo from a three-column grid. The grid's adapter
 * gets the photo folders from PhotoLoader and reports each toggle back through
 * onPhotoSelectionChanged. The toggles keep selectedPaths and the action provider's count in step.
 * Pressing the action view finishes with the first selected path as a file Uri. A RESULT_OK from
 * the camera finishes with the Uri from ImagePicker.
 */
package com.draledor.travel.ui.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.draledor.travel.core.helper.PhotoLoader;
import com.draledor.travel.core.util.ImagePicker;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A grid of the device's photos, with a camera tile first. The photo picked (or shot) is the
 * result's data, as a file Uri; the action view ends the pick.
 */
public class PhotoPickerActivity extends BaseActivity {

    /**
     * With a limit of 1, canSelectMore is true only while nothing is selected.
     */
    private static final int MAX_SELECTABLE = 1;

    /**
     * The order of selection is kept, and the confirm action returns index 0.
     */
    private final List<String> selectedPaths = new ArrayList<>();
    private PhotoPickerActionProvider actionProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView photoList = new RecyclerView(this);
        photoList.setLayoutManager(new GridLayoutManager(this, 3));
        PhotoPickerAdapter adapter = new PhotoPickerAdapter(this);
        photoList.setAdapter(adapter);
        setContentView(photoList);
        // Folders are loaded on the calling thread, after the adapter is attached.
        adapter.setFolders(PhotoLoader.loadPhotoFolders(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        actionProvider = new PhotoPickerActionProvider(this, MAX_SELECTABLE, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected, the click does nothing and the screen stays open.
                if (!selectedPaths.isEmpty()) {
                    finishWith(Uri.fromFile(new File(selectedPaths.get(0))));
                }
            }
        });
        // The empty title leaves the item's display to the action provider.
        MenuItem item = menu.add("");
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        MenuItemCompat.setActionProvider(item, actionProvider);
        return true;
    }

    Collection<String> getSelectedPaths() {
        return selectedPaths;
    }

    boolean canSelectMore() {
        return selectedPaths.size() < MAX_SELECTABLE;
    }

    void openCamera() {
        ImagePicker.openCamera(this);
    }

    void onPhotoSelectionChanged(PhotoPickerAdapter.SelectedPhoto photo) {
        if (photo.selected) {
            selectedPaths.add(photo.path);
        } else {
            selectedPaths.remove(photo.path);
        }
        // Keeps the provider's count equal to the list size after each add or remove.
        actionProvider.setCount(selectedPaths.size());
    }

    /**
     * A camera shot is the pick.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request that returns RESULT_OK finishes with the Uri from
        // ImagePicker.createImageUri(); a cancel keeps the picker open.
        if (resultCode == RESULT_OK) {
            finishWith(ImagePicker.createImageUri());
        }
    }

    private void finishWith(Uri photo) {
        // The photo goes into the result Intent's data, not into an extra.
        setResult(RESULT_OK, new Intent().setData(photo));
        finish();
    }
}
