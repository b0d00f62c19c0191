/*
 * Binds a CompassState presenter's four LiveData fields (haptic flag, location status, azimuth and
 * coordinates flag) to a compass card layout. The constructor maps the layout's views into a
 * 19-slot array, passes the shared views to CompassPanelBinding, keeps five more as fields, and
 * marks everything dirty with bit 0x40. Change callbacks and setPresenter set low dirty bits under
 * the object lock. executeBindings takes a snapshot of those bits and clears them, reads only the
 * LiveData the bits call for, and registers each LiveData under its slot. It then writes the
 * azimuth, haptic flag, title text and panel visibilities to the views.
 */
package app.compass.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.selrarix.compass.R;
import com.selrarix.compass.view.CompassView;

import adapter.BindingAdapters;
import model.AzimuthData;
import status.LocationStatus;
import viewmodel.CompassState;

public final class CompassCardBinding extends CompassPanelBinding {

    /**
     * Maps view ids to mapBindings slots 10 to 18; the views in slots 0 to 9 are not listed here.
     */
    public static final SparseIntArray VIEW_INDEXES;

    public final LinearLayout headingRow;
    public final LinearLayout signalRow;
    public final ConstraintLayout leftPanel;
    public final ConstraintLayout centerPanel;
    public final ConstraintLayout rightPanel;

    /**
     * Bit 0x1 is haptic, 0x2 location status, 0x4 azimuth, 0x8 coordinates flag, 0x10 presenter
     * replaced and 0x40 full rebind. The constructor replaces the -1 start value with 0x40.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.compass, 10);
        VIEW_INDEXES.put(R.id.compassSubtitle, 11);
        VIEW_INDEXES.put(R.id.compassTime, 12);
        VIEW_INDEXES.put(R.id.errorButtonRequest, 13);
        VIEW_INDEXES.put(R.id.errorButtonRetry, 14);
        VIEW_INDEXES.put(R.id.errorButtonSettings, 15);
        VIEW_INDEXES.put(R.id.errorIcon, 16);
        VIEW_INDEXES.put(R.id.errorTitle, 17);
        VIEW_INDEXES.put(R.id.errorText, 18);
    }

    // ============================================================================================
    // Methods
    // ============================================================================================

    public CompassCardBinding(View root) {
        // mapBindings fills a 19-element array with one slot per view, and each id in VIEW_INDEXES
        // lands at its listed slot.
        this(root, mapBindings(root, 19, null, VIEW_INDEXES));
    }

    private CompassCardBinding(View root, Object[] views) {
        // Each cast fixes the expected type for its slot, so a layout with a different view type
        // at that slot fails here with a ClassCastException.
        super(root,
                ((FrameLayout) views[10]),
                ((CompassView) views[1]),
                ((MaterialTextView) views[9]),
                ((TextView) views[11]),
                ((LinearLayout) views[2]),
                ((TextView) views[12]),
                ((RelativeLayout) views[5]),
                ((MaterialButton) views[15]),
                ((TextView) views[13])
        );

        // Views that carry no binding are only type-checked.
        CircularProgressIndicator errorIcon = (CircularProgressIndicator) views[16];
        MaterialTextView errorTitle = (MaterialTextView) views[17];
        MaterialTextView errorText = (MaterialTextView) views[18];
        MaterialTextView errorButtonRetry = (MaterialTextView) views[14];

        // The bound views have their tags cleared to null once they are captured.
        compass.setTag(null);
        titleText.setTag(null);
        infoRow.setTag(null);
        overlayLayout.setTag(null);
        ((RelativeLayout) views[0]).setTag(null);

        this.headingRow = ((LinearLayout) views[3]);
        this.headingRow.setTag(null);
        this.signalRow = ((LinearLayout) views[4]);
        this.signalRow.setTag(null);
        this.leftPanel = ((ConstraintLayout) views[6]);
        this.leftPanel.setTag(null);
        this.centerPanel = ((ConstraintLayout) views[7]);
        this.centerPanel.setTag(null);
        this.rightPanel = ((ConstraintLayout) views[8]);
        this.rightPanel.setTag(null);

        // Ties this binding to the root view before the first pass is scheduled.
        setRootTag(root);

        synchronized (this) {
            // 0x40 lies inside every mask that executeBindings tests (0x51, 0x52, 0x54, 0x58,
            // 0x5a), so the first pass reads and applies all four LiveData values.
            this.dirtyFlags = 0x40L;
        }

        requestRebind();
    }

    @Override
    public final void executeBindings() {

        long dirtyFlags;
        // The flags are copied and zeroed under the lock, so a change that arrives during a pass
        // sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final CompassState presenter = this.presenter;

        boolean present = true;
        float azimuth = 0.0F;
        boolean hapticEnabled;
        MutableLiveData sensorStateData;
        LocationStatus sensorState;
        int centerPanelVisibility;
        int rightPanelVisibility;
        int leftPanelVisibility;
        boolean infoEnabled;
        int loadingPanelVisibility;
        int rowVisibility;
        int infoPanelVisibility;

        // 0x5f is the union of all the masks below. When none of its bits is set, the else branch
        // zeroes the locals and nothing below writes to a view.
        if ((dirtyFlags & 0x5fL) != 0L) {

            // 0x51 covers a full rebind, a new presenter or a haptic change.
            if ((dirtyFlags & 0x51L) != 0L) {
                MutableLiveData hapticData;
                if (presenter != null) {
                    hapticData = presenter.hapticEnabled;
                } else {
                    hapticData = null;
                }
                updateLiveDataRegistration(0, hapticData);
                // safeUnbox turns a null value, or the null LiveData of a missing presenter, into
                // false.
                hapticEnabled = androidx.databinding.ViewDataBinding.safeUnbox(hapticData != null ? (Boolean) hapticData.getValue() : null);
            } else {
                hapticEnabled = false;
            }

            long stateFlags = dirtyFlags & 0x52L;
            // These defaults survive only when the coordinates flag is read as false: infoRow then
            // stays GONE and overlayLayout INVISIBLE.
            infoPanelVisibility = View.GONE;
            loadingPanelVisibility = View.INVISIBLE;

            if (stateFlags != 0L) {
                if (presenter != null) {
                    sensorStateData = presenter.locationState;
                } else {
                    sensorStateData = null;
                }
                // Slot 1 matches case 1 in onFieldChange, so later changes to this LiveData set
                // bit 0x2.
                updateLiveDataRegistration(1, sensorStateData);

                if (sensorStateData != null) {
                    sensorState = (LocationStatus) sensorStateData.getValue();
                } else {
                    sensorState = null;
                }

                // At most one of these is true. A null status matches none of them, which leaves
                // both rows VISIBLE and all three panels INVISIBLE.
                boolean loading = sensorState == LocationStatus.LOADING;
                boolean denied = sensorState == LocationStatus.PERMISSION_DENIED;
                boolean notPresent = sensorState == LocationStatus.NOT_PRESENT;

                if (stateFlags != 0L) {
                    // The bits ORed in from here on (0x80 and above) change only the local copy
                    // and record which branch was taken; only 0x400000 is read again below.
                    dirtyFlags |= loading ? 0x40000L : 0x20000L;
                }
                if ((dirtyFlags & 0x52L) != 0L) {
                    dirtyFlags |= denied ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x52L) != 0L) {
                    dirtyFlags |= notPresent ? 0x4400L : 0x2200L;
                }
                // For example, LOADING shows centerPanel, leaves the left and right panels
                // INVISIBLE and keeps both rows VISIBLE. NOT_PRESENT sets both rows to GONE and
                // shows leftPanel.
                centerPanelVisibility = loading ? View.VISIBLE : View.INVISIBLE;
                rightPanelVisibility = denied ? View.VISIBLE : View.INVISIBLE;
                rowVisibility = notPresent ? View.GONE : View.VISIBLE;
                leftPanelVisibility = notPresent ? View.VISIBLE : View.INVISIBLE;
            } else {
                // These zeros are never applied, because the 0x52 write block at the end needs the
                // same bits that were just found clear.
                sensorStateData = null;
                sensorState = null;
                centerPanelVisibility = 0;
                rightPanelVisibility = 0;
                leftPanelVisibility = 0;
                rowVisibility = 0;
            }

            if ((dirtyFlags & 0x54L) != 0L) {
                MutableLiveData azimuthData;
                if (presenter != null) {
                    azimuthData = presenter.azimuth;
                } else {
                    azimuthData = null;
                }
                updateLiveDataRegistration(2, azimuthData);

                AzimuthData azimuthValue;
                if (azimuthData != null) {
                    azimuthValue = (AzimuthData) azimuthData.getValue();
                } else {
                    azimuthValue = null;
                }
                // A missing AzimuthData value keeps azimuth at 0.0F, so the compass is set to 0.
                if (azimuthValue != null) {
                    azimuth = azimuthValue.azimuth;
                }
            }

            if ((dirtyFlags & 0x5aL) != 0L) {
                MutableLiveData infoData;
                if (presenter != null) {
                    infoData = presenter.coordinatesEnabled;
                } else {
                    infoData = null;
                }
                updateLiveDataRegistration(3, infoData);

                boolean info = androidx.databinding.ViewDataBinding.safeUnbox(infoData != null ? (Boolean) infoData.getValue() : null);
                if ((dirtyFlags & 0x58L) != 0L) {
                    dirtyFlags |= info ? 0x101000L : 0x80800L;
                }
                if ((dirtyFlags & 0x58L) != 0L) {
                    // A true coordinates flag makes both infoRow and overlayLayout VISIBLE.
                    if (info) {
                        loadingPanelVisibility = View.VISIBLE;
                    }
                    if (info) {
                        infoPanelVisibility = View.VISIBLE;
                    }
                } else {
                    // This is reached when the mask matched only through bit 0x2, and these values
                    // are not applied because the 0x58 write block is skipped as well.
                    infoPanelVisibility = 0;
                    loadingPanelVisibility = 0;
                }
                infoEnabled = info;
                if ((dirtyFlags & 0x5aL) != 0L) {
                    // 0x400000 tells the block below to check the location status for the title.
                    if (infoEnabled) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            } else {
                infoEnabled = false;
                loadingPanelVisibility = 0;
                infoPanelVisibility = 0;
            }
        } else {
            azimuth = 0.0F;
            sensorStateData = null;
            hapticEnabled = false;
            sensorState = null;
            centerPanelVisibility = 0;
            rightPanelVisibility = 0;
            leftPanelVisibility = 0;
            infoEnabled = false;
            loadingPanelVisibility = 0;
            rowVisibility = 0;
            infoPanelVisibility = 0;
        }

        // The title counts as present only when the coordinates flag is true and the status equals
        // PRESENT. If sensorStateData is null here, the status read earlier is compared instead.
        if ((dirtyFlags & 0x400000L) != 0L) {
            if (presenter != null) {
                sensorStateData = presenter.locationState;
            }
            // Registering slot 1 again keeps the status observed on a pass where only the
            // coordinates flag changed.
            updateLiveDataRegistration(1, sensorStateData);

            if ((sensorStateData != null ? (LocationStatus) sensorStateData.getValue() : sensorState) != LocationStatus.PRESENT) {
                present = false;
            }
        } else {
            // When the coordinates flag is false or was not read, present is false.
            present = false;
        }

        long titleFlags = dirtyFlags & 0x5aL;
        String title;
        if (titleFlags != 0L) {
            if (!infoEnabled) {
                present = false;
            }
            if (titleFlags != 0L) {
                dirtyFlags |= present ? 0x10000L : 0x8000L;
            }
            // Picks one of two string resources: the first when present is true, the second
            // otherwise. For example, flag true with status PRESENT gives the first, and flag true
            // with status LOADING gives the second.
            title = titleText.getResources().getString(present ? 2131951897 : 2131951755);
        } else {
            title = null;
        }

        // The haptic value is applied only when SDK_INT is at least 3.
        if ((dirtyFlags & 0x51L) != 0L && androidx.databinding.ViewDataBinding.SDK_INT >= 3) {
            compass.setHapticFeedbackEnabled(hapticEnabled);
        }
        if ((dirtyFlags & 0x54L) != 0L) {
            compass.setAzimuth(azimuth);
        }
        if ((dirtyFlags & 0x5aL) != 0L) {
            // title is null only when this block is skipped, so bindText always receives a
            // resource string here.
            BindingAdapters.bindText(this.titleText, title);
        }
        if ((dirtyFlags & 0x58L) != 0L) {
            // Both views follow the coordinates flag: both VISIBLE, or GONE and INVISIBLE.
            this.infoRow.setVisibility(infoPanelVisibility);
            this.overlayLayout.setVisibility(loadingPanelVisibility);
        }
        if ((dirtyFlags & 0x52L) != 0L) {
            // The two rows share one value, either GONE for NOT_PRESENT or VISIBLE otherwise.
            this.headingRow.setVisibility(rowVisibility);
            this.signalRow.setVisibility(rowVisibility);
            this.leftPanel.setVisibility(leftPanelVisibility);
            this.centerPanel.setVisibility(centerPanelVisibility);
            this.rightPanel.setVisibility(rightPanelVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, including the -1 start value.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(
            int localFieldId,
            int fieldId,
            Object object
    ) {
        // Slots match the updateLiveDataRegistration calls: 0 haptic, 1 sensor state, 2 azimuth,
        // 3 info. Unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onFieldChangePresenterFlags(object, fieldId);
            case 1:
                return onFieldChangePresenterState(object, fieldId);
            case 2:
                return onFieldChangePresenterAzimuth(object, fieldId);
            case 3:
                return onFieldChangePresenterInfo(object, fieldId);
        }
        return false;
    }

    /**
     * Sets the haptic bit 0x1 when fieldId is 0; any other fieldId returns false and leaves the
     * flags alone. The three handlers below do the same for bits 0x2, 0x4 and 0x8.
     */
    private boolean onFieldChangePresenterFlags(
            Object object,
            int fieldId
    ) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onFieldChangePresenterState(
            Object object,
            int fieldId
    ) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onFieldChangePresenterAzimuth(
            Object object,
            int fieldId
    ) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onFieldChangePresenterInfo(
            Object object,
            int fieldId
    ) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setPresenter(
            CompassState presenter
    ) {
        // Bit 0x10 lies in every executeBindings mask, so the next pass rereads all four LiveData
        // from the new presenter and registers each slot again. With a null presenter, every slot
        // is registered with null and the views get false, a null status and 0.0F.
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        // Listeners are notified first, and then a pass is scheduled.
        notifyChange();
        requestRebind();
    }
}
