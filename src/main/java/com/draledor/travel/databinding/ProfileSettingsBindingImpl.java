/*
 * Binds an Account and a pending-payment count to the profile settings layout: avatar image, name
 * and description inputs, and a count badge. Each setter stores its value, ORs its own bit into
 * the shared dirty word under a lock and requests a rebind. executeBindings takes and clears the
 * word and refreshes only the groups whose bits are set: account views for 0x1 or 0x4, and the
 * badge for 0x2 or 0x4. The constructor resolves twelve slots once, five through binding tags and
 * seven through the id table.
 */
package com.draledor.travel.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.draledor.travel.R;

public class ProfileSettingsBindingImpl extends ProfileSettingsBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The seven listed ids fill slots 5 to 11 for views without binding expressions, such as
        // the divider, the zones and the focus holder. Slots 0 to 4 come from binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line_divider, 5);
        sViewsWithIds.put(R.id.profile_zone, 6);
        sViewsWithIds.put(R.id.focus_holder, 7);
        sViewsWithIds.put(R.id.order_zone, 8);
        sViewsWithIds.put(R.id.passenger_zone, 9);
        sViewsWithIds.put(R.id.service_zone, 10);
        sViewsWithIds.put(R.id.setting_zone, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView needPayCountText;

    public ProfileSettingsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 12 must cover the highest slot in the id table, which is 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ProfileSettingsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            );
        // Only the tagged views in slots 0 to 4 have their tags cleared. The views found by id are
        // left as they are.
        this.avatar.setTag(null);
        this.nameInput.setTag(null);
        this.descriptionInput.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.needPayCountText = (android.widget.TextView) bindings[4];
        this.needPayCountText.setTag(null);
        setRootTag(root);
        // This runs after every view field is assigned, so the first pass can write to all of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 means "rebind everything"; 0x1 marks an account change and 0x2 a need-pay
                // count change.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from any setter or invalidateAll call until executeBindings clears
            // the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 20 sets the account and 16 the need-pay count. Other ids return false.
        if (20 == variableId) {
            // A value of the wrong type for either id throws ClassCastException.
            setAccount((com.draledor.travel.api.model.Account) variable);
        }
        else if (16 == variableId) {
            setNeedPayCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccount(@Nullable com.draledor.travel.api.model.Account Account) {
        this.mAccount = Account;
        synchronized(this) {
            // Only bit 0x1 is added, so the next pass rewrites the avatar and inputs but leaves
            // the badge alone. ORing keeps any bits already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setNeedPayCount(@Nullable java.lang.Integer NeedPayCount) {
        this.mNeedPayCount = NeedPayCount;
        synchronized(this) {
            // Only bit 0x2 is added, so the next pass touches the badge alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The word is copied and cleared under the setters' lock, so a change that arrives
            // mid-pass triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draledor.travel.api.model.Account account = mAccount;
        java.lang.String displayDescription = null;
        boolean accountNotNull = false;
        java.lang.String accountHeadImage = null;
        boolean headImageEmpty = false;
        int safeUnboxNeedPayCount = 0;
        java.lang.Integer needPayCount = mNeedPayCount;
        int needPayCountVisibility = 0;
        java.lang.String needPayCountString = null;
        java.lang.String displayName = null;
        android.net.Uri accountHeadImageParse = null;
        android.net.Uri accountHeadImageUri = null;

        // Mask 0x5 means the account changed or a full rebind was asked for. For example, a call
        // to setNeedPayCount alone leaves 0x2, so this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

                // the inputs can only be focused once an account is present
                accountNotNull = account != null;
                // The formatters receive the account even when it is null, and whatever they
                // return for null is shown as is.
                displayDescription = com.draledor.travel.core.helper.TextFormatter.getDisplayDescription(account);
                displayName = com.draledor.travel.core.helper.TextFormatter.getDisplayName(account);
                if(account != null) {
                    accountHeadImage = account.getHeadImage();
                }

                headImageEmpty = android.text.TextUtils.isEmpty(accountHeadImage);
            if((dirtyFlags & 0x5L) != 0) {
                // Local bit 0x8 marks a non-empty head image so that the parse below never sees
                // null. Bit 0x10 marks an empty one, which includes a null account.
                if(headImageEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // safeUnbox turns null into 0, so a missing count shows as "0".
                safeUnboxNeedPayCount = android.databinding.ViewDataBinding.safeUnbox(needPayCount);
                needPayCountString = java.lang.String.valueOf(safeUnboxNeedPayCount);
            if((dirtyFlags & 0x6L) != 0) {
                if(safeUnboxNeedPayCount > 0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // For example, a count of 3 gives text "3" and VISIBLE, while 0, a negative value
                // or null gives GONE.
                needPayCountVisibility = safeUnboxNeedPayCount > 0 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x8L) != 0) {
                accountHeadImageParse = android.net.Uri.parse(accountHeadImage);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // An empty or missing head image becomes Uri.parse(""), an empty Uri, instead of
                // null.
                accountHeadImageUri = headImageEmpty ? android.net.Uri.parse("") : accountHeadImageParse;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.avatar.setImageURI(accountHeadImageUri);
            this.nameInput.setFocusableInTouchMode(accountNotNull);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, displayName);
            this.descriptionInput.setFocusableInTouchMode(accountNotNull);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionInput, displayDescription);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The badge block depends only on bits 0x2 and 0x4, independent of the account block.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.needPayCountText, needPayCountString);
            this.needPayCountText.setVisibility(needPayCountVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
