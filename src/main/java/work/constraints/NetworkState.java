package work.constraints;

import androidx.annotation.NonNull;

/**
 * Encapsulates the state of the current network connection relative to connected, validated and
 * metered (expensive) connections.  Also adds whether the network is not roaming as well.
 */
public class NetworkState {
    /**
     * Four independent flags; equals, hashCode and toString all cover every one of them.
     */
    public boolean connected;
    public boolean validated;
    public boolean metered;
    public boolean notRoaming;

    public NetworkState(boolean connected, boolean validated, boolean metered, boolean notRoaming) {
        this.connected = connected;
        this.validated = validated;
        this.metered = metered;
        this.notRoaming = notRoaming;
    }

    /** @return {@code true} if the there is an active network tied to a network connection. */
    public boolean getConnected() {
        return connected;
    }

    /**
     * @return {@code true} if the active network connection is metered.
     */
    public boolean getMetered() {
        return metered;
    }

    /**
     * @return {@code true} if the active network is not roaming
     */
    public boolean getNotRoaming() {
        return notRoaming;
    }

    /** @return {@code true} if the active network connection was validated by Android. */
    public boolean getValidated() {
        return validated;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Also rejects null; a subclass instance compares equal when all four flags match.
        if (!(o instanceof NetworkState)) return false;

        NetworkState other = (NetworkState) o;
        return connected == other.connected
                && validated == other.validated
                && metered == other.metered
                && notRoaming == other.notRoaming;
    }

    @Override
    public int hashCode() {
        // Each flag adds a distinct power of 16, so the 16 states never collide. For example,
        // connected plus metered gives 1 + 256 = 257.
        int hashCode = 0;
        if (connected) {
            hashCode += 1;
        }
        if (validated) {
            hashCode += 16;
        }
        if (metered) {
            hashCode += 16 * 16;
        }
        if (notRoaming) {
            hashCode += 16 * 16 * 16;
        }
        return hashCode;
    }

    @Override
    @NonNull
    public String toString() {
        return String.format("[ Connected=%b Validated=%b Metered=%b NotRoaming=%b ]",
                connected, validated, metered, notRoaming);
    }
}
