/*
 * Holds a session user's identifier string as an immutable value; its equality, hash and string
 * form depend only on that identifier.
 */
package app.data;

import androidx.annotation.NonNull;

public final class UserIdentity extends Report.Session.User {
    public final String identifier;

    public UserIdentity(String identifier) {
        this.identifier = identifier;
    }

    @Override
    @NonNull
    public final String getIdentifier() {
        return this.identifier;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equal to any Report.Session.User with the same getIdentifier, not just a UserIdentity;
        // identifier must be non-null, or equals and hashCode throw.
        if (obj instanceof Report.Session.User) {
            return this.identifier.equals(((Report.Session.User) obj).getIdentifier());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.identifier.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "User{identifier=" + this.identifier + "}";
    }
}
