/*
 * Shows photo thumbnails for one folder at a time, from a map of folder name to photo list. The
 * context must be a PhotoPickerActivity: binding asks it which paths are selected, and clicks ask
 * it whether more can be selected, open the camera, or report a change. A photo whose path is
 * "camera" is drawn as a camera tile instead of an image. Thumbnails load asynchronously through
 * ImageLoader. Each image view is tagged with its path so a result that arrives after the holder
 * has been reused is dropped.
 */
package com.draledor.travel.ui.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.draledor.travel.R;
import com.draledor.travel.api.model.Photo;
import com.draledor.travel.core.util.AppUtils;
import com.draledor.travel.core.util.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class PhotoPickerAdapter extends RecyclerView.Adapter {

    private Context context;
    private Point thumbSize;
    private ImageLoader imageLoader;

    private List<Photo> photos = new ArrayList<>();
    private String currentFolder;
    private Map<String, List<Photo>> folderPhotos = new HashMap<>();

    public PhotoPickerAdapter(Context context) {
        this.context = context;
        imageLoader = ImageLoader.getInstance(context);
        // A third of the screen width, used as the thumbnail height and as the size requested from
        // the loader. For example, a 1080 px wide screen gives 360 x 360.
        int thumbSize = AppUtils.getScreenWidth() / 3;
        this.thumbSize = new Point(thumbSize, thumbSize);
    }

    /**
     * Null or empty input leaves the current folders and photos unchanged. Otherwise the map is
     * replaced and the fixed default folder key below is shown.
     */
    public void setFolders(Map<String, List<Photo>> folderPhotos) {
        if (folderPhotos == null || folderPhotos.isEmpty()) {
            return;
        }

        this.folderPhotos.clear();
        this.folderPhotos.putAll(folderPhotos);

        selectFolder("全部图片");
    }

    public void selectFolder(String folder) {
        // currentFolder changes even when the folder is unknown. In that case the previously shown
        // photos stay, and later clicks tag their selections with the new name.
        currentFolder = folder;
        List<Photo> photos = folderPhotos.get(folder);
        if (photos != null) {
            // The list is copied, so later changes to the map's list are not seen until the folder
            // is selected again.
            this.photos.clear();
            this.photos.addAll(photos);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only one view type exists, so every holder is a PhotoViewHolder.
        bindPhotoViewHolder((PhotoViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPhotoViewHolder(parent, viewType);
    }

    public PhotoViewHolder createPhotoViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(View.inflate(parent.getContext(), R.layout.adapter_photo_picker, null));
    }

    public void bindPhotoViewHolder(final PhotoViewHolder holder, int position) {
        ViewGroup.LayoutParams layoutParams = holder.image.getLayoutParams();
        // The height is set on every bind, including for recycled holders.
        layoutParams.height = thumbSize.y;
        holder.image.setLayoutParams(layoutParams);

        Photo photo = photos.get(position);
        String path = photo.path;
        // Camera tile: it has no checkbox or mask, and its tag is cleared so that a pending load
        // for the holder's earlier photo fails the tag check and cannot replace the icon.
        if ("camera".equals(path)) {
            holder.checkBox.setVisibility(View.GONE);
            holder.mask.setVisibility(View.GONE);
            holder.image.setTag(null);
            holder.image.setScaleType(ImageView.ScaleType.CENTER);
            holder.image.setImageResource(R.drawable.ic_photo_picker_camera);
            holder.image.setBackgroundColor(0xfffed700);
        } else {
            // The activity's selected paths decide the checked state, so a redraw after a
            // selection change shows it.
            boolean selected = ((PhotoPickerActivity) context).getSelectedPaths().contains(path);
            holder.checkBox.setChecked(selected);
            holder.checkBox.setVisibility(selected ? View.VISIBLE : View.GONE);
            holder.mask.setVisibility(selected ? View.VISIBLE : View.GONE);
            ViewGroup.LayoutParams maskLayoutParams = holder.mask.getLayoutParams();
            maskLayoutParams.height = thumbSize.y;
            holder.mask.setLayoutParams(maskLayoutParams);
            // The tag must be set before loading starts, because both callbacks compare it with
            // the path they report.
            holder.image.setTag(path);
            imageLoader.loadBitmap(path, thumbSize, R.drawable.ic_default, new ImageLoader.ImageCallback() {
                @Override
                public void onSuccess(Bitmap bitmap, String path) {
                    if (holder.image != null) {
                        Object tag = holder.image.getTag();
                        // Example: a holder bound to path A is rebound to B before A finishes. The
                        // tag is now B, so A's bitmap is ignored.
                        if (tag != null && tag.equals(path)) {
                            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            holder.image.setImageBitmap(bitmap);
                        }
                    }
                }

                @Override
                public void onError(int res, String path) {
                    if (holder.image != null) {
                        Object tag = holder.image.getTag();
                        if (tag != null && tag.equals(path)) {
                            holder.image.setScaleType(ImageView.ScaleType.CENTER);
                            // On failure the resource id handed back by the loader is shown,
                            // centred.
                            holder.image.setImageResource(res);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    /**
     * Only clears the shared loader's memory cache. The photo list and the holders are left as
     * they are.
     */
    public void cancelLoads() {
        if (imageLoader != null) {
            imageLoader.clearMemoryCache();
        }
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        private CheckBox checkBox;
        private View mask;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            checkBox = itemView.findViewById(R.id.checkbox);
            mask = itemView.findViewById(R.id.mask);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhotoPickerActivity activity = (PhotoPickerActivity) context;
                    // Unchecking is always allowed. Checking is refused once the activity reports
                    // no room left. The test runs before the camera check, so a camera tile click
                    // is also subject to it.
                    if (!checkBox.isChecked() && !activity.canSelectMore()) {
                        return;
                    }
                    Photo photoModel = photos.get(getAdapterPosition());
                    if (photoModel == null) {
                        return;
                    }
                    String path = photoModel.getPath();
                    if ("camera".equals(path)) {
                        activity.openCamera();
                    } else {
                        // folder and position record where the photo was picked, using the
                        // position at click time.
                        SelectedPhoto selectedPhoto = new SelectedPhoto();
                        selectedPhoto.path = path;
                        selectedPhoto.folder = currentFolder;
                        selectedPhoto.position = getAdapterPosition();
                        selectedPhoto.width = photoModel.width;
                        selectedPhoto.height = photoModel.height;
                        if (checkBox.isChecked()) {
                            selectedPhoto.selected = false;
                        } else {
                            // Selecting needs the thumbnail already drawn as a bitmap. With no
                            // drawable yet the click is ignored and nothing is reported.
                            BitmapDrawable drawable = (BitmapDrawable) image.getDrawable();
                            if (drawable == null) {
                                return;
                            }
                            selectedPhoto.selected = true;
                            selectedPhoto.bitmap = drawable.getBitmap();
                        }
                        activity.onPhotoSelectionChanged(selectedPhoto);
                        // Redrawing the row rebinds it, which reads the activity's updated
                        // selection and shows or hides the checkbox and mask.
                        notifyItemChanged(getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Click result passed to the activity. bitmap is set only when selected is true.
     */
    public static class SelectedPhoto {
        public String folder;
        public String path;
        public int position;
        public boolean selected;
        public Bitmap bitmap;
        public int width;
        public int height;
    }
}
