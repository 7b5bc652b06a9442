/*
 * Interface whose single method a returns an h_2 typed with AppSetId.
 */
package g4;

import appset.AppSetId;

import l5.h_2;

public interface a_2 {
    h_2<AppSetId> a();
}
