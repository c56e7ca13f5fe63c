// Stand-in for the Gprinter SDK's GpService (printer service, device): the calls the app makes on it.
package com.gprinter.aidl;

import android.os.RemoteException;

public interface GpService {
    int openPort(int printerId, int portType, String address, int port) throws RemoteException;

    int queryPrinterStatus(int printerId, int timeout) throws RemoteException;

    int sendEscCommand(int printerId, String base64Command) throws RemoteException;
}
