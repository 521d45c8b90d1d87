/*
 * A plain mutable bean. equals and hashCode look at the SSID alone, and they decide identity in
 * sets, maps and list lookups.
 */
package model;

import java.util.Objects;

/**
 * A Wi-Fi network from the phone's scan, as the network picker lists it: its SSID and BSSID, the
 * signal as a positive number (the negated dBm level), whether it is the network the phone (or the
 * wired camera) is on, secured, on 5 GHz, and whether the camera can join it (enabled). Networks
 * with the same SSID are the same row.
 */
public class WifiNetwork {
    private String ssid;
    private String bssid;
    /**
     * Stored as given, with no range check.
     */
    private int signalLevel;
    private boolean connected;
    private boolean secure;
    private boolean fiveGHz;
    private boolean enabled;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        // Changing the SSID of a network already held in a HashSet or HashMap leaves it filed
        // under its old hash.
        this.ssid = ssid;
    }

    public String getBssid() {
        return bssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public int getSignalLevel() {
        return signalLevel;
    }

    public void setSignalLevel(int signalLevel) {
        this.signalLevel = signalLevel;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public boolean isSecure() {
        return secure;
    }

    public void setSecure(boolean secure) {
        this.secure = secure;
    }

    public boolean is5GHz() {
        return fiveGHz;
    }

    public void set5GHz(boolean fiveGHz) {
        this.fiveGHz = fiveGHz;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object o) {
        // Only ssid counts. Two scans of "Home" with different BSSIDs, signals or bands are equal,
        // so a HashSet keeps whichever was added first, and indexOf finds the first. Two networks
        // whose SSIDs are both null are equal too.
        return o instanceof WifiNetwork && Objects.equals(ssid, ((WifiNetwork) o).ssid);
    }

    @Override
    public int hashCode() {
        // Matches equals: the hash of ssid alone, and 0 when ssid is null.
        return Objects.hashCode(ssid);
    }
}
