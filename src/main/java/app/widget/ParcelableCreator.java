/*
 * Recreates one of eleven saved-state types from a Parcel, chosen by the type code given at
 * construction. Codes 0 to 9 each map to one class, and any other code maps to z_2. The variant
 * that takes a class loader passes it on, while the plain variant passes null. newArray must use
 * the same mapping so the array type matches what createFromParcel returns.
 */
package app.widget;

import android.os.Parcel;
import android.os.Parcelable;

import i0.U_2;

import l.a1_2;

import p1.z_2;

public final class ParcelableCreator implements Parcelable.ClassLoaderCreator {
    // Selects which saved-state type this creator produces.
    public final int type;

    public ParcelableCreator(final int type) {
        this.type = type;
    }

    /**
     * Used when no class loader is supplied; every constructed type gets a null loader.
     */
    public Object createFromParcel(final Parcel parcel) {
        switch (this.type) {
            default: {
                return new z_2(parcel, null);
            }
            case 9: {
                return new n1.c_2(parcel, null);
            }
            case 8: {
                return new a1_2(parcel, null);
            }
            case 7: {
                return new U_2(parcel, null);
            }
            case 6: {
                return new g1.j_2(parcel, null);
            }
            case 5: {
                return new d1.i(parcel, null);
            }
            case 4: {
                return new d1.b_2(parcel, null);
            }
            case 3: {
                // Type 3 requires the stored parent state to be null. Instead of building an
                // object, it returns the static W.b_2.j.
                if (parcel.readParcelable((ClassLoader)null) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return W.b_2.j;
            }
            case 2: {
                return new U0.b_2(parcel, null);
            }
            case 1: {
                return new T0.c_2(parcel, null);
            }
            case 0: {
                return new A.i(parcel, null);
            }
        }
    }

    /**
     * Parcel calls this variant when a loader is available, letting nested parcelables resolve
     * through it.
     */
    public Object createFromParcel(final Parcel parcel, final ClassLoader classLoader) {
        switch (this.type) {
            default: {
                return new z_2(parcel, classLoader);
            }
            case 9: {
                return new n1.c_2(parcel, classLoader);
            }
            case 8: {
                return new a1_2(parcel, classLoader);
            }
            case 7: {
                return new U_2(parcel, classLoader);
            }
            case 6: {
                return new g1.j_2(parcel, classLoader);
            }
            case 5: {
                return new d1.i(parcel, classLoader);
            }
            case 4: {
                return new d1.b_2(parcel, classLoader);
            }
            case 3: {
                // Same rule as the loader-less variant, but the parent state is read with the
                // given loader.
                if (parcel.readParcelable(classLoader) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return W.b_2.j;
            }
            case 2: {
                return new U0.b_2(parcel, classLoader);
            }
            case 1: {
                return new T0.c_2(parcel, classLoader);
            }
            case 0: {
                return new A.i(parcel, classLoader);
            }
        }
    }

    /**
     * Returns an array of n null slots of the element type matching this creator's code; code 3
     * gives a W.b_2 array.
     */
    public Object[] newArray(final int n) {
        switch (this.type) {
            default: {
                return new z_2[n];
            }
            case 9: {
                return new n1.c_2[n];
            }
            case 8: {
                return new a1_2[n];
            }
            case 7: {
                return new U_2[n];
            }
            case 6: {
                return new g1.j_2[n];
            }
            case 5: {
                return new d1.i[n];
            }
            case 4: {
                return new d1.b_2[n];
            }
            case 3: {
                return new W.b_2[n];
            }
            case 2: {
                return new U0.b_2[n];
            }
            case 1: {
                return new T0.c_2[n];
            }
            case 0: {
                return new A.i[n];
            }
        }
    }
}
