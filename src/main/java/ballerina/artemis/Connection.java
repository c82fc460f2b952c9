/*
 * Holds a broker connection whose __init settles the url and configuration before handing them to
 * the extern CreateConnection; isClosed and close also go to extern code. For a secure socket,
 * __init calls getPopulatedUrl, which has populateQueryParamsFromConfigs fill a map<string> of SSL
 * settings through the store, path, blank-string and cipher helpers, and then has
 * buildUrlFromQueryParams append that map to the url as a query string. Every call between these
 * methods goes by name through call. A method that keeps frames can pause: when a callee leaves
 * the strand yielded, it saves its arguments, locals and step number into a frame on strand.frames
 * and returns, and on re-entry with resumeIndex above zero it restores that frame and jumps to the
 * saved step. Frames are pushed innermost first, so the outer method pops its own frame and then
 * re-calls the callee, which pops the next one.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.observability.ObserveUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.externimpl.connection.Close;
import org.ballerinalang.messaging.artemis.externimpl.connection.CreateConnection;
import org.ballerinalang.messaging.artemis.externimpl.connection.IsClosed;

/**
 * Object value for a connection to the broker. Methods are reached by name through call; the
 * object has no fields. The url of a secure connection carries the SSL settings as the broker
 * client's own query parameters.
 */
public class Connection extends AbstractObjectValue implements ObjectValue {

    /**
     * Reached through call from __init's last step; the two provided flags are dropped and only
     * url and config reach the extern.
     */
    public void createConnection(Strand strand, String url, boolean urlProvided, MapValue config, boolean configProvided) {
        CreateConnection.createConnection(strand, this, url, config);
    }

    /**
     * The answer comes from the extern; when the strand was blocked on it, call returns
     * strand.returnValue instead.
     */
    public boolean isClosed(Strand strand) {
        return IsClosed.isClosed(strand, this);
    }

    /**
     * Observation stops on both the normal and the thrown path, and the throwable is rethrown
     * unchanged.
     */
    public void close(Strand strand) {
        try {
            ObserveUtils.startCallableObservation(strand, "", "close");
            Close.close(strand, this);
            ObserveUtils.stopObservation(strand);
        } catch (Throwable throwable$) {
            ObserveUtils.stopObservation(strand);
            throw throwable$;
        }
    }

    /**
     * Picks the config (a new ConnectionConfiguration when none is given), puts the secure socket's
     * settings into the url when it has one, then creates the connection.
     */
    public void __init(Strand strand, String url, boolean urlProvided, Object config, boolean configProvided) {
        // Each method that keeps frames opens the same way: it clears the strand's channel details
        // and, if the strand was cancelled, fails with a cancelled-future error before any state
        // is restored or changed.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object defaultConfig = null;
        Object nilConfig = null;
        MapValue connectionConfig = null;
        boolean isSecure = false;
        Object secureSocket = null;
        ObjectValue self = null;
        String populatedUrl = null;
        int state = 0;
        // A positive resumeIndex means this call resumes a yielded one. The frame on top is this
        // method's own, so it is popped first; for example, if getPopulatedUrl yielded, its frame
        // sits below this one and is popped when step 1 repeats the call.
        if (strand.resumeIndex > 0) {
            Connection___initFrame frame = (Connection___initFrame) strand.frames[--strand.resumeIndex];
            url = frame._2;
            urlProvided = frame._syn0;
            config = frame._3;
            configProvided = frame._syn1;
            defaultConfig = frame._4;
            nilConfig = frame._5;
            connectionConfig = frame._6;
            isSecure = frame._8;
            secureSocket = frame._9;
            self = frame._12;
            populatedUrl = frame._14;
            state = frame.state;
        }
        // The config argument defaults to nil when it is not given.
        if (!configProvided) {
            // On a resume configProvided comes back from the frame, so this gives the same nil it
            // gave the first time.
            nilConfig = null;
            defaultConfig = nilConfig;
            config = defaultConfig;
        }
        // Yielding paths break out of this block to save a frame; a finished path returns from
        // inside it.
        suspend: {
            switch (state) {
                // The cases fall through: a fresh call runs steps 0, 1 and 2 in order, and a
                // resumed one enters at the step that yielded.
                case 0:
                    self = this;
                    // A config that is not a ConnectionConfiguration, nil included, is replaced
                    // with a new default ConnectionConfiguration.
                    connectionConfig = TypeChecker.checkIsType(config, ___init.$type$ConnectionConfiguration)
                            ? (MapValue) config : new ConnectionConfiguration(___init.$type$ConnectionConfiguration);
                    secureSocket = connectionConfig.get("secureSocket");
                    // A nil or otherwise typed secureSocket leaves isSecure false, so step 1 does
                    // nothing and the url is used as given.
                    isSecure = TypeChecker.checkIsType(secureSocket, ___init.$type$SecureSocket);
                case 1:
                    if (isSecure) {
                        // The step number is stored before the call, so a yield inside it brings
                        // the resume back here to repeat the call.
                        state = 1;
                        populatedUrl = (String) self.call(strand, "getPopulatedUrl", new Object[]{url, true, secureSocket, true});
                        if (strand.isYielded()) {
                            break suspend;
                        }
                        // The url changes only once getPopulatedUrl has finished, so a resumed
                        // call still passes the original url.
                        url = populatedUrl;
                    }
                case 2:
                    state = 2;
                    // On a resume after the extern blocked, call sees isBlockedOnExtern, clears it
                    // and returns without running createConnection a second time.
                    self.call(strand, "createConnection", new Object[]{url, true, connectionConfig, true});
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    return;
                default:
                    break suspend;
            }
        }
        // Reached only when a callee yielded or the step is unknown: the locals go into a new
        // frame at resumeIndex, which then rises by one, placing this frame above any the callee
        // pushed.
        Connection___initFrame frame = new Connection___initFrame();
        frame._2 = url;
        frame._syn0 = urlProvided;
        frame._3 = config;
        frame._syn1 = configProvided;
        frame._4 = defaultConfig;
        frame._5 = nilConfig;
        frame._6 = connectionConfig;
        frame._8 = isSecure;
        frame._9 = secureSocket;
        frame._12 = self;
        frame._14 = populatedUrl;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * The url as it is for a nil secure socket, else the url with the socket's query parameters.
     */
    public String getPopulatedUrl(Strand strand, String url, boolean urlProvided, Object secureSocket, boolean secureSocketProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean isNil = false;
        ObjectValue self = null;
        MapValue secureSocketConfig = null;
        MapValue queryParams = null;
        String result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Connection_getPopulatedUrlFrame frame = (Connection_getPopulatedUrlFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            url = frame._2;
            urlProvided = frame._syn0;
            secureSocket = frame._3;
            secureSocketProvided = frame._syn1;
            isNil = frame._4;
            self = frame._6;
            secureSocketConfig = frame._9;
            queryParams = frame._11;
            state = frame.state;
        }
        // Step 0 settles the nil case and the cast; steps 1 and 2 make the two helper calls in
        // that order.
        switch (state) {
            case 0:
                // __init calls this only for a SecureSocket, but a nil socket still gives the url
                // back with no query string.
                isNil = TypeChecker.checkIsType(secureSocket, BTypes.typeNull);
                if (isNil) {
                    result = url;
                    return result;
                }
                self = this;
                // Any non-nil value is taken as the secure socket record.
                secureSocketConfig = (MapValue) secureSocket;
            case 1:
                state = 1;
                // The parameter map must be complete before step 2 turns it into the url.
                queryParams = (MapValue) self.call(strand, "populateQueryParamsFromConfigs", new Object[]{secureSocketConfig, true});
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                state = 2;
                // A yield here resumes at step 2 with queryParams restored from the frame, so the
                // map is not rebuilt.
                result = (String) self.call(strand, "buildUrlFromQueryParams", new Object[]{url, true, queryParams, true});
                if (strand.isYielded()) {
                    break;
                }
                return result;
            default:
                break;
        }
        Connection_getPopulatedUrlFrame frame = new Connection_getPopulatedUrlFrame();
        frame._1 = result;
        frame._2 = url;
        frame._syn0 = urlProvided;
        frame._3 = secureSocket;
        frame._syn1 = secureSocketProvided;
        frame._4 = isNil;
        frame._6 = self;
        frame._9 = secureSocketConfig;
        frame._11 = queryParams;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        // While yielded the result is still null; callers check isYielded before using it.
        return result;
    }

    /**
     * A map<string> of the secure socket's settings: sslEnabled, the stores, the ciphers and
     * verifyHost.
     */
    public MapValue populateQueryParamsFromConfigs(Strand strand, MapValue secureSocket, boolean secureSocketProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue queryParams = null;
        ObjectValue self = null;
        boolean verifyHost = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Connection_populateQueryParamsFromConfigsFrame frame = (Connection_populateQueryParamsFromConfigsFrame) strand.frames[--strand.resumeIndex];
            secureSocket = frame._2;
            secureSocketProvided = frame._syn0;
            queryParams = frame._3;
            self = frame._5;
            verifyHost = frame._15;
            state = frame.state;
        }
        switch (state) {
            case 0:
                self = this;
                // A map<string>, so every value goes in as text: "true" here and Boolean.toString
                // for verifyHost.
                queryParams = new MapValueImpl(new BMapType(BTypes.typeString));
                // sslEnabled is set first and unconditionally, since only a non-nil secure socket
                // leads here.
                MapUtils.handleMapStore(queryParams, "sslEnabled", "true");
            case 1:
                state = 1;
                // Both helpers write into the same queryParams map that this method returns.
                self.call(strand, "setQueryParamsForKeyAndTrustStores", new Object[]{secureSocket, true, queryParams, true});
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                state = 2;
                self.call(strand, "setQueryCipherParams", new Object[]{secureSocket, true, queryParams, true});
                if (strand.isYielded()) {
                    break;
                }
                // verifyHost is read only after both helpers finished and stored as "true" or
                // "false"; a false flag ends up as verifyHost=false in the url.
                verifyHost = (Boolean) secureSocket.get("verifyHost");
                MapUtils.handleMapStore(queryParams, "verifyHost", Boolean.toString(verifyHost));
                return queryParams;
            default:
                break;
        }
        Connection_populateQueryParamsFromConfigsFrame frame = new Connection_populateQueryParamsFromConfigsFrame();
        frame._2 = secureSocket;
        frame._syn0 = secureSocketProvided;
        frame._3 = queryParams;
        frame._5 = self;
        frame._15 = verifyHost;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        // Null while yielded; the caller reads the map only after this method completes.
        return null;
    }

    /**
     * Adds the path and password of the trust store and of the key store that are present.
     */
    public void setQueryParamsForKeyAndTrustStores(Strand strand, MapValue secureSocket, boolean secureSocketProvided,
                                                   MapValue queryParams, boolean queryParamsProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object trustStore = null;
        Object keyStore = null;
        MapValue trustStoreConfig = null;
        boolean hasTrustStore = false;
        MapValue keyStoreConfig = null;
        ObjectValue self = null;
        boolean hasKeyStore = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Connection_setQueryParamsForKeyAndTrustStoresFrame frame = (Connection_setQueryParamsForKeyAndTrustStoresFrame) strand.frames[--strand.resumeIndex];
            secureSocket = frame._2;
            secureSocketProvided = frame._syn0;
            queryParams = frame._3;
            queryParamsProvided = frame._syn1;
            trustStore = frame._4;
            keyStore = frame._5;
            trustStoreConfig = frame._6;
            hasTrustStore = frame._8;
            keyStoreConfig = frame._13;
            self = frame._17;
            hasKeyStore = frame._29;
            state = frame.state;
        }
        // Step 0 reads the trust store, step 1 handles it, then steps 2 and 3 handle the key
        // store; a fresh call falls through all of them.
        switch (state) {
            case 0:
                self = this;
                trustStore = secureSocket.get("trustStore");
                // A store counts only when it matches the crypto module's TrustStore type; a nil
                // store is skipped.
                hasTrustStore = TypeChecker.checkIsType(trustStore, ballerina.crypto.___init.$type$TrustStore);
            case 1:
                if (hasTrustStore) {
                    trustStoreConfig = (MapValue) trustStore;
                    // State 1 marks the trust-store path call, so a resume repeats just that call.
                    state = 1;
                    self.call(strand, "checkAndSetPath", new Object[]{trustStoreConfig.get("path"), true, queryParams, true, "trustStorePath", true});
                    if (strand.isYielded()) {
                        break;
                    }
                    // The password is stored even when checkAndSetPath skipped a blank path: a
                    // path of "  " with password "pw" leaves only trustStorePassword=pw.
                    MapUtils.handleMapStore(queryParams, "trustStorePassword", trustStoreConfig.get("password"));
                }
                // The key store is looked up only after the trust-store step, including on a
                // resume from state 1.
                keyStore = secureSocket.get("keyStore");
                hasKeyStore = TypeChecker.checkIsType(keyStore, ballerina.crypto.___init.$type$KeyStore);
            case 2:
            case 3:
                // A resume at state 3 enters here directly, skipping the trust-store block already
                // done; hasKeyStore and keyStore come from the frame.
                if (hasKeyStore) {
                    keyStoreConfig = (MapValue) keyStore;
                    state = 3;
                    self.call(strand, "checkAndSetPath", new Object[]{keyStoreConfig.get("path"), true, queryParams, true, "keyStorePath", true});
                    if (strand.isYielded()) {
                        break;
                    }
                    MapUtils.handleMapStore(queryParams, "keyStorePassword", keyStoreConfig.get("password"));
                }
                // With neither store present the map is left as it was.
                return;
            default:
                break;
        }
        Connection_setQueryParamsForKeyAndTrustStoresFrame frame = new Connection_setQueryParamsForKeyAndTrustStoresFrame();
        frame._2 = secureSocket;
        frame._syn0 = secureSocketProvided;
        frame._3 = queryParams;
        frame._syn1 = queryParamsProvided;
        frame._4 = trustStore;
        frame._5 = keyStore;
        frame._6 = trustStoreConfig;
        frame._8 = hasTrustStore;
        frame._13 = keyStoreConfig;
        frame._17 = self;
        frame._29 = hasKeyStore;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Sets the key to the path only when the path is not blank.
     */
    public void checkAndSetPath(Strand strand, String path, boolean pathProvided, MapValue queryParams,
                                boolean queryParamsProvided, String key, boolean keyProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue self = null;
        boolean isNotBlank = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Connection_checkAndSetPathFrame frame = (Connection_checkAndSetPathFrame) strand.frames[--strand.resumeIndex];
            path = frame._2;
            pathProvided = frame._syn0;
            queryParams = frame._3;
            queryParamsProvided = frame._syn1;
            key = frame._4;
            keyProvided = frame._syn2;
            self = frame._5;
            isNotBlank = frame._7;
            state = frame.state;
        }
        switch (state) {
            case 0:
                self = this;
            case 1:
                state = 1;
                // The blank test goes through call, so a yield inside it resumes at step 1 and
                // repeats the test.
                isNotBlank = (Boolean) self.call(strand, "isNotBlankString", new Object[]{path, true});
                if (strand.isYielded()) {
                    break;
                }
                // A blank path leaves the key absent: an empty path for keyStorePath adds nothing.
                if (isNotBlank) {
                    // The key comes from the caller, either trustStorePath or keyStorePath.
                    MapUtils.handleMapStore(queryParams, key, path);
                }
                return;
            default:
                break;
        }
        Connection_checkAndSetPathFrame frame = new Connection_checkAndSetPathFrame();
        frame._2 = path;
        frame._syn0 = pathProvided;
        frame._3 = queryParams;
        frame._syn1 = queryParamsProvided;
        frame._4 = key;
        frame._syn2 = keyProvided;
        frame._5 = self;
        frame._7 = isNotBlank;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * A non-empty cipher list becomes enabledCipherSuites, comma-joined.
     */
    public void setQueryCipherParams(Strand strand, MapValue secureSocket, boolean secureSocketProvided,
                                     MapValue queryParams, boolean queryParamsProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ArrayValue ciphers = null;
        boolean hasCiphers = false;
        String cipherList = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Connection_setQueryCipherParamsFrame frame = (Connection_setQueryCipherParamsFrame) strand.frames[--strand.resumeIndex];
            secureSocket = frame._2;
            secureSocketProvided = frame._syn0;
            queryParams = frame._3;
            queryParamsProvided = frame._syn1;
            hasCiphers = frame._6;
            ciphers = frame._8;
            cipherList = frame._23;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // No call is made in this step, so it cannot yield and the frame save below runs
                // only for an unknown state.
                ciphers = (ArrayValue) secureSocket.get("ciphers");
                hasCiphers = ciphers.size() > 0;
                if (hasCiphers) {
                    // An empty array adds nothing; ciphers ["A", "B"] become
                    // enabledCipherSuites=A,B.
                    cipherList = String.join(",", ciphers.getStringArray());
                    MapUtils.handleMapStore(queryParams, "enabledCipherSuites", cipherList);
                }
                return;
            default:
                break;
        }
        Connection_setQueryCipherParamsFrame frame = new Connection_setQueryCipherParamsFrame();
        frame._2 = secureSocket;
        frame._syn0 = secureSocketProvided;
        frame._3 = queryParams;
        frame._syn1 = queryParamsProvided;
        frame._6 = hasCiphers;
        frame._8 = ciphers;
        frame._23 = cipherList;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * False for an empty or blank string.
     */
    public boolean isNotBlankString(Strand strand, String str, boolean strProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String trimmed = null;
        boolean result = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Connection_isNotBlankStringFrame frame = (Connection_isNotBlankStringFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            str = frame._2;
            strProvided = frame._syn0;
            trimmed = frame._3;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // trim strips leading and trailing whitespace, so "  " gives false and " a " gives
                // true.
                trimmed = str.trim();
                result = !trimmed.isEmpty();
                return result;
            default:
                break;
        }
        Connection_isNotBlankStringFrame frame = new Connection_isNotBlankStringFrame();
        frame._1 = result;
        frame._2 = str;
        frame._syn0 = strProvided;
        frame._3 = trimmed;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * The url, "?", and a key=value part for each parameter, joined with "&".
     */
    public String buildUrlFromQueryParams(Strand strand, String url, boolean urlProvided, MapValue queryParams,
                                          boolean queryParamsProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String result = null;
        ObjectValue self = null;
        String query = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Connection_buildUrlFromQueryParamsFrame frame = (Connection_buildUrlFromQueryParamsFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            url = frame._2;
            urlProvided = frame._syn0;
            queryParams = frame._3;
            queryParamsProvided = frame._syn1;
            query = frame._6;
            self = frame._12;
            state = frame.state;
        }
        switch (state) {
            case 0:
                self = this;
                query = "";
                // getQueryParamPart never yields, so the parts are joined in one pass.
                for (Object key : queryParams.keySet()) {
                    String part = (String) self.call(strand, "getQueryParamPart", new Object[]{key, true, queryParams.get(key), true});
                    query = query.isEmpty() ? part : query.concat("&").concat(part);
                }
                // An empty map still adds the "?", giving the url followed by "?" alone.
                result = url.concat("?").concat(query);
                return result;
            default:
                break;
        }
        Connection_buildUrlFromQueryParamsFrame frame = new Connection_buildUrlFromQueryParamsFrame();
        frame._1 = result;
        frame._2 = url;
        frame._syn0 = urlProvided;
        frame._3 = queryParams;
        frame._syn1 = queryParamsProvided;
        frame._6 = query;
        frame._12 = self;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Key and value are joined by "=" as they are; the strand is not used, so this never yields.
     */
    public String getQueryParamPart(Strand strand, String key, boolean keyProvided, String value, boolean valueProvided) {
        return key.concat("=").concat(value);
    }

    public Connection(BObjectType type) {
        super(type);
    }

    /**
     * Dispatches by name; arguments arrive as value and provided-flag pairs and are cast to the
     * types each method expects.
     */
    @Override
    public Object call(Strand strand, String name, Object... args) {
        switch (name) {
            case "__init":
                this.__init(strand, (String) args[0], (boolean) args[1], args[2], (boolean) args[3]);
                return null;
            case "createConnection":
                // A strand blocked on the extern is being resumed: the flag is cleared and the
                // call returns without repeating the extern, with null since the method is void.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                this.createConnection(strand, (String) args[0], (boolean) args[1], (MapValue) args[2], (boolean) args[3]);
                return null;
            case "isClosed":
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    // Value-returning externs hand back the result the strand stored.
                    return strand.returnValue;
                }
                return this.isClosed(strand);
            case "close":
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                this.close(strand);
                return null;
            case "getPopulatedUrl":
                // Methods that are not extern are called directly and handle their own yields
                // through frames.
                return this.getPopulatedUrl(strand, (String) args[0], (boolean) args[1], args[2], (boolean) args[3]);
            case "populateQueryParamsFromConfigs":
                return this.populateQueryParamsFromConfigs(strand, (MapValue) args[0], (boolean) args[1]);
            case "setQueryParamsForKeyAndTrustStores":
                this.setQueryParamsForKeyAndTrustStores(strand, (MapValue) args[0], (boolean) args[1], (MapValue) args[2], (boolean) args[3]);
                return null;
            case "checkAndSetPath":
                this.checkAndSetPath(strand, (String) args[0], (boolean) args[1], (MapValue) args[2], (boolean) args[3],
                        (String) args[4], (boolean) args[5]);
                return null;
            case "setQueryCipherParams":
                this.setQueryCipherParams(strand, (MapValue) args[0], (boolean) args[1], (MapValue) args[2], (boolean) args[3]);
                return null;
            case "isNotBlankString":
                return this.isNotBlankString(strand, (String) args[0], (boolean) args[1]);
            case "buildUrlFromQueryParams":
                return this.buildUrlFromQueryParams(strand, (String) args[0], (boolean) args[1], (MapValue) args[2], (boolean) args[3]);
            case "getQueryParamPart":
                return this.getQueryParamPart(strand, (String) args[0], (boolean) args[1], (String) args[2], (boolean) args[3]);
            default:
                // Unknown names, including any field name, throw.
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public Object get(String fieldName) {
        // The object has no fields, so every read fails.
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    @Override
    public void set(String fieldName, Object value) {
        // checkFieldUpdate runs first, and the write then fails whatever the name.
        checkFieldUpdate(fieldName, value);
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }
}
