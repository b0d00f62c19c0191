/*
 * Keeps a compass panel's views in step with four LiveData values of a CompassState: haptic flag,
 * location status, azimuth and the coordinates-enabled flag. Observers and setPresenter set bits
 * in mDirtyFlags under a lock. executeBindings then takes and clears those bits, reads only the
 * inputs whose masks match, and re-registers those LiveData in slots 0 to 3. It writes only the
 * views that depend on them. onFieldChange maps each slot back to its bit, so a later value change
 * marks just that input dirty for the next pass.
 */
package app.compass.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.selrarix.compass.view.CompassView;

import model.AzimuthData;
import status.LocationStatus;
import viewmodel.CompassState;
import adapter.BindingAdapters;

/**
 * Binds a CompassState to the compass panel. Each pending change is one bit in mDirtyFlags:
 * 0x1 haptic, 0x2 state, 0x4 azimuth, 0x8 info enabled, 0x10 presenter replaced, 0x40 first bind.
 */
public final class CompassBindingAltImpl extends CompassPanelBinding {

	/**
	 * Maps view resource ids to slots 10 to 18 of the bindings array, so mapBindings can place
	 * those views by id.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	/**
	 * -1 sets every bit, so the binding reports pending work until the constructor narrows it to
	 * the first-bind bit.
	 */
	public long mDirtyFlags = -1L;
	public final LinearLayout mboundView3;
	public final LinearLayout mboundView4;
	public final ConstraintLayout mboundView6;
	public final ConstraintLayout mboundView7;
	public final ConstraintLayout mboundView8;

	static {
		sViewsWithIds.put(2131296332, 10);
		sViewsWithIds.put(2131296481, 11);
		sViewsWithIds.put(2131296545, 12);
		sViewsWithIds.put(2131296564, 13);
		sViewsWithIds.put(2131296562, 14);
		sViewsWithIds.put(2131296563, 15);
		sViewsWithIds.put(2131296559, 16);
		sViewsWithIds.put(2131296560, 17);
		sViewsWithIds.put(2131296561, 18);
	}

	public CompassBindingAltImpl(View root) {
		this(root, ViewDataBinding.mapBindings(root, 19, null, sViewsWithIds));
	}

	private CompassBindingAltImpl(View root, Object[] bindings) {
		super(root, (FrameLayout)bindings[10], (CompassView)bindings[1], (MaterialTextView)bindings[9], (TextView)bindings[11], (LinearLayout)bindings[2], (TextView)bindings[12], (RelativeLayout)bindings[5], (MaterialButton)bindings[15], (TextView)bindings[13]);
		// Clears the tags that mapBindings used to find these views.
		compass.setTag(null);
		titleText.setTag(null);
		infoRow.setTag(null);
		overlayLayout.setTag(null);
		((RelativeLayout)bindings[0]).setTag(null);
		mboundView3 = (LinearLayout)bindings[3];
		mboundView3.setTag(null);
		mboundView4 = (LinearLayout)bindings[4];
		mboundView4.setTag(null);
		mboundView6 = (ConstraintLayout)bindings[6];
		mboundView6.setTag(null);
		mboundView7 = (ConstraintLayout)bindings[7];
		mboundView7.setTag(null);
		mboundView8 = (ConstraintLayout)bindings[8];
		mboundView8.setTag(null);
		setRootTag(root);
		synchronized(this) {
			// Every mask in executeBindings includes 0x40, so the first pass writes every view.
			mDirtyFlags = 64L;
		}
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			// Takes and clears the flags under the lock; a change that arrives while views are
			// being written sets a fresh bit for another pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		CompassState presenter = this.presenter;
		// Starts at 1 and is cleared by each failing condition below; only info enabled together
		// with status PRESENT leaves it at 1.
		int showAltTitle = 1;
		float azimuth = 0.0F;
		boolean hapticEnabled;
		MutableLiveData stateData;
		LocationStatus state;
		int loadingVisibility;
		int permissionDeniedVisibility;
		int notPresentVisibility;
		int infoEnabled;
		int infoPanelVisibility;
		int presentVisibility;
		int infoLayoutVisibility;
		// 0x5f is the union of all input bits; with none set, every local takes a neutral default
		// and no view write below passes its mask.
		if ((0x5fL & dirtyFlags) != 0L) {
			if ((dirtyFlags & 0x51L) != 0L) {
				MutableLiveData hapticData;
				if (presenter != null) {
					hapticData = presenter.hapticEnabled;
				} else {
					hapticData = null;
				}
				// Slot 0 is the id onFieldChange maps back to bit 0x1; with no presenter the
				// LiveData is null and the flag unboxes to false.
				updateLiveDataRegistration(0, hapticData);
				hapticEnabled = ViewDataBinding.safeUnbox(hapticData != null ? (Boolean) hapticData.getValue() : null);
			} else {
				hapticEnabled = false;
			}
			long stateDirty = dirtyFlags & 0x52L;
			// Defaults for info disabled: 8 removes the info row (GONE), 4 hides the overlay but
			// keeps its space (INVISIBLE).
			infoLayoutVisibility = 8;
			infoPanelVisibility = 4;
			if (stateDirty != 0L) {
				if (presenter != null) {
					stateData = presenter.locationState;
				} else {
					stateData = null;
				}
				updateLiveDataRegistration(1, stateData);
				if (stateData != null) {
					state = (LocationStatus) stateData.getValue();
				} else {
					state = null;
				}
				int isLoading;
				// A null status, as with no presenter or no value yet, matches none of the three
				// cases, so the three status panels get 4 and the present views stay at 0.
				if (state == LocationStatus.LOADING) {
					isLoading = 1;
				} else {
					isLoading = 0;
				}
				int isPermissionDenied;
				if (state == LocationStatus.PERMISSION_DENIED) {
					isPermissionDenied = 1;
				} else {
					isPermissionDenied = 0;
				}
				int isNotPresent;
				if (state == LocationStatus.NOT_PRESENT) {
					isNotPresent = 1;
				} else {
					isNotPresent = 0;
				}
				if (stateDirty != 0L) {
					dirtyFlags |= isLoading != 0 ? 262144L : 131072L;
				}
				if ((dirtyFlags & 0x52L) != 0L) {
					dirtyFlags |= isPermissionDenied != 0 ? 256L : 128L;
				}
				if ((dirtyFlags & 0x52L) != 0L) {
					dirtyFlags |= isNotPresent != 0 ? 17408L : 8704L;
				}
				// Example: LOADING gives loadingVisibility 0 and 4 for the permission-denied and
				// not-present panels.
				loadingVisibility = isLoading != 0 ? 0 : 4;
				permissionDeniedVisibility = isPermissionDenied != 0 ? 0 : 4;
				// NOT_PRESENT collapses both present views with 8 and shows the not-present panel
				// with 0.
				if (isNotPresent != 0) {
					presentVisibility = 8;
				} else {
					presentVisibility = 0;
				}
				notPresentVisibility = isNotPresent != 0 ? 0 : 4;
			} else {
				stateData = null;
				state = null;
				loadingVisibility = 0;
				permissionDeniedVisibility = 0;
				notPresentVisibility = 0;
				presentVisibility = 0;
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
				// A missing AzimuthData leaves azimuth at 0.0, so the compass is set to zero
				// rather than left as it was.
				if (azimuthValue != null) {
					azimuth = azimuthValue.azimuth;
				}
			}
			// 0x5a adds the state bit to the info bits because the title depends on both the
			// status and the info flag.
			if ((dirtyFlags & 0x5aL) != 0L) {
				MutableLiveData infoData;
				if (presenter != null) {
					infoData = presenter.coordinatesEnabled;
				} else {
					infoData = null;
				}
				updateLiveDataRegistration(3, infoData);
				boolean infoEnabledValue = ViewDataBinding.safeUnbox(infoData != null ? (Boolean) infoData.getValue() : null);
				if ((dirtyFlags & 0x58L) != 0L) {
					dirtyFlags |= infoEnabledValue ? 1052672L : 526336L;
				}
				if ((dirtyFlags & 0x58L) != 0L) {
					if (infoEnabledValue) {
						infoPanelVisibility = 0;
					}
					if (infoEnabledValue) {
						infoLayoutVisibility = 0;
					}
				} else {
					infoLayoutVisibility = 0;
					infoPanelVisibility = 0;
				}
				if (infoEnabledValue) {
					infoEnabled = 1;
				} else {
					infoEnabled = 0;
				}
				// 0x400000 marks info as enabled for the title check below.
				if ((dirtyFlags & 0x5aL) != 0L) {
					if (infoEnabled != 0) {
						dirtyFlags |= 0x400000L;
					} else {
						dirtyFlags |= 0x200000L;
					}
				}
			} else {
				infoEnabled = 0;
				infoPanelVisibility = 0;
				infoLayoutVisibility = 0;
			}
		} else {
			azimuth = 0.0F;
			stateData = null;
			hapticEnabled = false;
			state = null;
			loadingVisibility = 0;
			permissionDeniedVisibility = 0;
			notPresentVisibility = 0;
			infoEnabled = 0;
			infoPanelVisibility = 0;
			presentVisibility = 0;
			infoLayoutVisibility = 0;
		}
		// The alternative title is shown only while info is enabled and the sensor is present
		if ((dirtyFlags & 0x400000L) != 0L) {
			// Re-reads locationState because stateData is still null when only the info bits were
			// dirty; registering again keeps slot 1 observed.
			if (presenter != null) {
				stateData = presenter.locationState;
			}
			updateLiveDataRegistration(1, stateData);
			// Example: info enabled with status LOADING clears showAltTitle, so the default title
			// is used.
			if ((stateData != null ? (LocationStatus) stateData.getValue() : state) != LocationStatus.PRESENT) {
				showAltTitle = 0;
			}
		} else {
			showAltTitle = 0;
		}
		long infoDirty = dirtyFlags & 0x5aL;
		String title;
		if (infoDirty != 0L) {
			if (infoEnabled == 0) {
				showAltTitle = 0;
			}
			if (infoDirty != 0L) {
				dirtyFlags |= showAltTitle != 0 ? 65536L : 32768L;
			}
			// Uses the alternative string only while showAltTitle is still 1.
			title = titleText.getResources().getString(showAltTitle != 0 ? 2131951897 : 2131951755);
		} else {
			title = null;
		}
		// setHapticFeedbackEnabled is applied only on API level 3 and above.
		if ((dirtyFlags & 0x51L) != 0L && ViewDataBinding.SDK_INT >= 3) {
			compass.setHapticFeedbackEnabled(hapticEnabled);
		}
		if ((dirtyFlags & 0x54L) != 0L) {
			compass.setAzimuth(azimuth);
		}
		if ((dirtyFlags & 0x5aL) != 0L) {
			BindingAdapters.bindText(titleText, title);
		}
		// A change that touches only the status leaves these two views as they are.
		if ((dirtyFlags & 0x58L) != 0L) {
			infoRow.setVisibility(infoLayoutVisibility);
			overlayLayout.setVisibility(infoPanelVisibility);
		}
		if ((dirtyFlags & 0x52L) != 0L) {
			mboundView3.setVisibility(presentVisibility);
			mboundView4.setVisibility(presentVisibility);
			mboundView6.setVisibility(notPresentVisibility);
			mboundView7.setVisibility(loadingVisibility);
			mboundView8.setVisibility(permissionDeniedVisibility);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		// Any nonzero bit, including the constructor's 0x40, counts as pending.
		synchronized(this) {
			if (mDirtyFlags == 0L) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
		// localFieldId is the slot given to updateLiveDataRegistration: 0 haptic, 1 status, 2
		// azimuth, 3 info; any other id reports no change.
		switch (localFieldId) {
			case 0 :
				return onChangePresenterIsHapticEnabled((MutableLiveData) object, fieldId);
			case 1 :
				return onChangePresenterState((MutableLiveData) object, fieldId);
			case 2 :
				return onChangePresenterAzimuth((MutableLiveData) object, fieldId);
			case 3 :
				return onChangePresenterIsInfoEnabled((MutableLiveData) object, fieldId);
		}
		return false;
	}
	private boolean onChangePresenterIsHapticEnabled(MutableLiveData PresenterIsHapticEnabled, int fieldId) {
		// Only fieldId 0 marks the bit; returning true reports that a rebind is needed.
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
					return true;
			}
		}
		return false;
	}
	private boolean onChangePresenterState(MutableLiveData PresenterState, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
					return true;
			}
		}
		return false;
	}
	private boolean onChangePresenterAzimuth(MutableLiveData PresenterAzimuth, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x4L;
					return true;
			}
		}
		return false;
	}
	private boolean onChangePresenterIsInfoEnabled(MutableLiveData PresenterIsInfoEnabled, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x8L;
					return true;
			}
		}
		return false;
	}

	/**
	 * Every mask in executeBindings includes 0x10, so each block reruns and re-registers its observable
	 * against the new presenter.
	 */
	@Override
	public final void setPresenter(CompassState Presenter) {
		// The field is set before the bit, so the next executeBindings reads the new presenter.
		this.presenter = Presenter;
		synchronized(this) {
			mDirtyFlags |= 0x10L;
		}
		notifyChange();
		requestRebind();
	}
}
