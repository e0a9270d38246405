package com.nordatec.ixchange.gaia;

import com.qualcomm.qti.libraries.gaia.GAIA;
import com.qualcomm.qti.libraries.gaia.GaiaManager;
import com.qualcomm.qti.libraries.gaia.packets.GaiaPacket;
import com.qualcomm.qti.libraries.gaia.packets.GaiaPacketBLE;
import com.qualcomm.qti.libraries.gaia.packets.GaiaPacketBREDR;

/**
 * Base GAIA manager which builds packets for the transport in use.
 */
abstract class AGaiaManager extends GaiaManager {

    /**
     * Define if the Check-Sum parameter of the GAIA Packet should be used.
     */
    private final boolean hasChecksum;

    /**
     * The Vendor identifier.
     */
    private final int mVendor = GAIA.VENDOR_QUALCOMM;


    /**
     * Create Module to manage the Gaia protocol.
     *
     * @param transport
     *            Gaia transport to use to communicate with the board
     *            (0 for BLE).
     */
    AGaiaManager(int transport) {
        // transport is passed straight to GaiaManager; createPacket treats 0 as BLE and any other
        // value as BR/EDR.
        super(transport);
        // The checksum is always off. Only BR/EDR packets take this flag, because the BLE packet
        // constructors have no checksum parameter.
        this.hasChecksum = false;

        // Displays all logs associated to the GAIA packets built.
        final boolean showDebugLog = true;
        // Debug logging of built packets is forced on for every subclass and cannot be turned off
        // through this constructor.
        showDebugLogs(showDebugLog);
    }

    /**
     * Create a GAIA Packet which can be either a {@link GaiaPacketBLE} or a
     * {@link GaiaPacketBREDR} depending on the transport used.
     *
     * @param command
     *            Identifier of the command to send.
     * @return GAIA packet created with the command specified.
     */
    GaiaPacket createPacket(final int command) {
        // The transport is read on each call, so a packet always matches the current transport
        // type; every packet carries the Qualcomm vendor id.
        return getTransportType() == 0
                ? new GaiaPacketBLE(this.mVendor, command)
                : new GaiaPacketBREDR(this.mVendor, command, this.hasChecksum);
    }

    /**
     * Create a GAIA Packet which can be either a {@link GaiaPacketBLE} or a
     * {@link GaiaPacketBREDR} depending on the transport used.
     *
     * @param command
     *            Identifier of the command to send.
     * @param payload
     *            Array of bytes containing the payload of the GAIA packet.
     * @return GAIA packet created with the command and the payload specified.
     */
    GaiaPacket createPacket(final int command, final byte[] payload) {
        return getTransportType() == 0
                ? new GaiaPacketBLE(this.mVendor, command, payload)
                : new GaiaPacketBREDR(this.mVendor, command, payload, this.hasChecksum);
    }

    /**
     * The headset's own packets: a manager that handles some of them overrides this.
     */
    @Override
    protected boolean manageReceivedPacket(GaiaPacket packet) {
        return false;
    }

    @Override
    protected void hasNotReceivedAcknowledgementPacket(GaiaPacket packet) {
    }

    @Override
    protected void onSendingFailed(GaiaPacket packet) {
    }

}
