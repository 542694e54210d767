/*
 * Negotiates TLS application protocols (ALPN) on an SSLSocket through the standard SSLParameters
 * API and reads back the protocol the handshake agreed on. d publishes the offered list on the
 * socket before the handshake, and f reads the outcome afterwards. SUPPORTS_ALPN is computed once
 * at class load from the Java specification version, with a reflective check for
 * getApplicationProtocol when the version is not a plain integer.
 */
package app.teacher.util;

import i2.x_2;
import app.teacher.util.n_2;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class AndroidSocketPlatform extends n_2 {
    /**
     * True when the runtime reports a specification version of 9 or more, or, for versions that do
     * not parse as an integer, when SSLSocket has getApplicationProtocol.
     */
    public static final boolean SUPPORTS_ALPN;

    @Override
    public final void d(SSLSocket socket, String host, List protocols) {
        T1.i.e(protocols, "protocols");
        SSLParameters sslParameters = socket.getSSLParameters();
        ArrayList filtered = new ArrayList<>();
        // HTTP_1_0 is dropped from the offered list; the other protocols keep their order.
        for (Object next : protocols) {
            if (((x_2) next) != x_2.HTTP_1_0) {
                filtered.add(next);
            }
        }
        ArrayList names = new ArrayList<>(H1.l_2.q0(filtered));
        for (x_2 protocol : (ArrayList<x_2>) filtered) {
            names.add(protocol.i);
        }
        sslParameters.setApplicationProtocols((String[]) names.toArray(new String[0]));
        // setSSLParameters applies the edited parameters to the socket; editing them alone does
        // not change the socket.
        socket.setSSLParameters(sslParameters);
    }

    @Override
    public final String f(SSLSocket socket) {
        String protocol;
        try {
            // SSLSocket throws UnsupportedOperationException here when ALPN is not supported;
            // that, a null and an empty string all make the method return null.
            protocol = socket.getApplicationProtocol();
        } catch (UnsupportedOperationException e) {
            protocol = null;
        }
        if (protocol != null && !protocol.equals("")) {
            return protocol;
        }
        return null;
    }

    // Parses the Java specification version as an integer; if that fails, probes for getApplicationProtocol.
    static {
        boolean supported = true;
        String property = System.getProperty("java.specification.version");
        Integer version;
        parsed: {
            invalid: {
                if (property != null) {
                    H0.f_2.k(10);
                    int length = property.length();
                    if (length != 0) {
                        char firstChar = property.charAt(0);
                        // A first character below 48, the code of '0', is handled as a possible
                        // sign: alone it is invalid, and only '-' or '+' are accepted.
                        int compared = T1.i.f(firstChar, 48);
                        int limit = -2147483647;
                        int index;
                        int negative;
                        if (compared < 0) {
                            if (length == 1) {
                                break invalid;
                            }
                            if (firstChar != '-') {
                                if (firstChar != '+') {
                                    break invalid;
                                }
                                index = 1;
                                negative = 0;
                            } else {
                                limit = Integer.MIN_VALUE;
                                index = 1;
                                negative = index;
                            }
                        } else {
                            index = 0;
                            negative = index;
                        }
                        // Digits are accumulated as a negative number, which lets the result reach
                        // Integer.MIN_VALUE; e.g. "17" goes 0, -1, -17 and is negated to 17 at the
                        // end, while "-17" keeps -17.
                        int result = 0;
                        int limitForMultiply = -59652323;
                        while (true) {
                            if (index >= length) {
                                if (negative != 0) {
                                    version = result;
                                    break parsed;
                                }
                                version = -result;
                                break parsed;
                            }
                            int digit = Character.digit((int) property.charAt(index), 10);
                            // Any non-digit, such as the dot in "1.8", ends the parse with a null
                            // version.
                            if (digit < 0) {
                                break;
                            }
                            // Before multiplying, result is checked against a bound; when it first
                            // drops below the initial bound, the bound is recomputed as limit / 10
                            // and the parse fails if result is still below it.
                            if (result < limitForMultiply) {
                                if (limitForMultiply != -59652323) {
                                    break;
                                }
                                limitForMultiply = limit / 10;
                                if (result < limitForMultiply) {
                                    break;
                                }
                            }
                            int multiplied = result * 10;
                            // Fails when adding the next digit would pass limit, so overflowing
                            // input gives a null version rather than a wrapped value.
                            if (multiplied < limit + digit) {
                                break;
                            }
                            result = multiplied - digit;
                            index++;
                        }
                    }
                }
            }
            version = null;
        }
        // Versions below 9 disable ALPN outright and 9 or above keep it without reflection; a null
        // version falls back to checking whether getApplicationProtocol exists.
        if (version != null) {
            if (version.intValue() < 9) {
                supported = false;
            }
        } else {
            try {
                SSLSocket.class.getMethod("getApplicationProtocol", (Class[]) null);
            } catch (NoSuchMethodException e) {
                supported = false;
            }
        }
        SUPPORTS_ALPN = supported;
    }

    public AndroidSocketPlatform() {
        super(0);
    }
}
