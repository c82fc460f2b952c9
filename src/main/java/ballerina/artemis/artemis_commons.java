package ballerina.artemis;

import ballerina.lang_value.value;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;

public class artemis_commons {

    public static String parseUrl(Strand strand, MapValue config, boolean configProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String scheme = null;
        String host = null;
        MapValue hostSource = null;
        String hostKey = null;
        String schemeAndHost = null;
        String separator = null;
        String urlPrefix = null;
        String unusedString = null;
        Object portValue = null;
        long port = 0L;
        MapValue portSource = null;
        String portKey = null;
        String portString = null;
        int state = 0;
        // Restore locals when resuming a suspended strand.
        if (strand.resumeIndex > 0) {
            parseUrlFrame frame = (parseUrlFrame) strand.frames[--strand.resumeIndex];
            config = frame._1;
            configProvided = frame._syn0;
            scheme = frame._2;
            host = frame._3;
            hostSource = frame._4;
            hostKey = frame._5;
            schemeAndHost = frame._6;
            separator = frame._7;
            urlPrefix = frame._8;
            unusedString = frame._9;
            portValue = frame._10;
            port = frame._11;
            portSource = frame._12;
            portKey = frame._13;
            portString = frame._14;
            state = frame.state;
        }
        String url = null;

        switch (state) {
            case 0:
                {
                    scheme = "tcp://";
                    hostSource = config;
                    hostKey = "host";
                    // The host entry must be a String, or this cast throws.
                    host = (String) hostSource.get(hostKey);
                    schemeAndHost = scheme.concat(host);
                    separator = ":";
                    urlPrefix = schemeAndHost.concat(separator);
                    portSource = config;
                    portKey = "port";
                    port = TypeChecker.anyToInt(portSource.get(portKey));
                    BType[] types = new BType[2];
                    types[0] = BTypes.typeAny;
                    types[1] = BTypes.typeError;
                    // The long port is boxed and checked against an any|error union before it is
                    // passed to value.toString.
                    portValue = TypeChecker.checkCast(port, new BUnionType(types));
                }
            // Resuming at state 1 repeats only the toString step; state is set to 1 first, so a
            // yield saves exactly this point.
            case 1:
                state = 1;
                // When the strand returns from a blocked extern, the string already produced is
                // taken from strand.returnValue instead of calling toString again.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    portString = (String) strand.returnValue;
                } else {
                    portString = value.toString(strand, portValue, true);
                }
                // On a yield this break skips the concat, so the frame is saved with url still
                // null and null is returned.
                if (strand.isYielded()) {
                    break;
                }
                url = urlPrefix.concat(portString);
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return url;
            // Any other state falls through to the frame save below.
            default:
                break;
        }

        // Save locals so the strand can resume here.
        parseUrlFrame frame = new parseUrlFrame();
        frame._0 = url;
        frame._1 = config;
        frame._syn0 = configProvided;
        frame._2 = scheme;
        frame._3 = host;
        frame._4 = hostSource;
        frame._5 = hostKey;
        frame._6 = schemeAndHost;
        frame._7 = separator;
        frame._8 = urlPrefix;
        frame._9 = unusedString;
        frame._10 = portValue;
        frame._11 = port;
        frame._12 = portSource;
        frame._13 = portKey;
        frame._14 = portString;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return url;
    }
}
