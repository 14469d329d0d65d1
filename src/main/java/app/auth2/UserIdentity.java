/*
 * Value type for a user id, in which a null uid marks the shared ANONYMOUS identity.
 */
package app.auth2;

import com.google.android.gms.internal.ads.TM;

import java.util.Objects;

public final class UserIdentity {

    public static final UserIdentity ANONYMOUS;
    public final String uid;

    public UserIdentity(final String uid) {
        super();
        this.uid = uid;
    }

    @Override
    public final boolean equals(Object other) {
        // Objects.equals lets null uids match, so any identity built with a null uid equals
        // ANONYMOUS.
        if (this != other) {
            if (other == null) {
                return false;
            } else if (UserIdentity.class != other.getClass()) {
                return false;
            } else if (!Objects.equals(this.uid, ((UserIdentity) other).uid)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null uid hashes to 0, which agrees with equals treating all null uids as equal.
        if (this.uid != null) {
            return this.uid.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return TM.k(new StringBuilder("User(uid:"), this.uid, ")");
    }

    static {
        ANONYMOUS = new UserIdentity((String) null);
    }
}
