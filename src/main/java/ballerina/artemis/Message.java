/*
 * Implements a message object that looks at whatever data it is given, picks a message kind and a
 * content form from it, and then hands off to an external creation routine. __init stores the
 * session, the raw data as content and a configuration record, then calls initCreation through
 * call(). initCreation tests the data against several types in a fixed order, sets messageType,
 * converts the content and then invokes createMessage. Methods that can pause the strand save
 * their locals into a frame pushed on strand.frames and restore them on re-entry, using a state
 * number to jump back to the step that was pending. The remaining operations delegate to external
 * message handlers, while get, set and call map names to fields and methods.
 */
package ballerina.artemis;

import ballerina.lang_value.value;
import ballerina.utils.built_in_methods;

import java.util.LinkedHashSet;
import java.util.Set;

import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.observability.ObserveUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.XMLValue;
import org.ballerinalang.messaging.artemis.externimpl.message.Acknowledge;
import org.ballerinalang.messaging.artemis.externimpl.message.CreateMessage;
import org.ballerinalang.messaging.artemis.externimpl.message.GetBodySize;
import org.ballerinalang.messaging.artemis.externimpl.message.GetProperty;
import org.ballerinalang.messaging.artemis.externimpl.message.GetType;
import org.ballerinalang.messaging.artemis.externimpl.message.PutProperty;
import org.ballerinalang.messaging.artemis.externimpl.message.SaveToWritableByteChannel;

/**
 * A Ballerina object value. Fields are reached by name through get and set, and methods through
 * call. The methods below also use those lookups to read and write their own fields (for example
 * session and configuration), so every write passes through set.
 */
public class Message extends AbstractObjectValue implements ObjectValue {

    /**
     * Holds the message kind as the value of a one-member finite type. __init sets "TEXT", and
     * initCreation may overwrite it with "STREAM", "MAP" or "BYTES" depending on the data.
     */
    Object messageType;
    public final BLock $lockmessageType = new BLock();
    /**
     * The configuration record. __init fills it in both of its branches, with the supplied
     * MessageConfiguration or a new default one, before initCreation reads it.
     */
    MapValue configuration;
    public final BLock $lockconfiguration = new BLock();
    /**
     * The raw data passed to __init. initCreation converts a separate local for createMessage and
     * never writes back here, so getPayload returns, for example, the int 5 rather than the string
     * "5".
     */
    Object content;
    public final BLock $lockcontent = new BLock();
    /**
     * Set to false by __init just before it is read back, which is what makes __init go on to call
     * initCreation.
     */
    boolean created;
    public final BLock $lockcreated = new BLock();
    /**
     * The session object handed to __init. Each creation branch reads it back through get and
     * passes it as the first createMessage argument.
     */
    ObjectValue session;
    public final BLock $locksession = new BLock();

    /**
     * Chooses the message kind and content form from data, then calls createMessage once with the
     * session, the content and the configuration. The tests run in a fixed order: text union,
     * ReadableByteChannel, byte, map of simple values, XML, JSON. After the text test, the first
     * of the later tests to match wins, and anything that matches none of them falls to the BYTES
     * path. The boolean after data only marks it as supplied and is saved and restored with the
     * frame.
     */
    public void initCreation(Strand strand, Object data, boolean dataProvided) {
        strand.updateChannelDetails(new ChannelDetails[]{});
        // A cancelled strand stops here with a cancelled-future error before any field changes, on
        // a first entry and on every resume alike.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        // Every local is declared up front and kept for the whole method, so that all of them can
        // be written to the frame when the strand yields, whichever branch is running.
        boolean isText = false;
        Object textCandidate = null;
        Object textType = null;
        Object textTypeCast = null;
        String textLiteral = null;
        ObjectValue textTypeOwner = null;
        String textTypeField = null;
        boolean isStream = false;
        Object streamCandidate = null;
        Object streamType = null;
        Object streamTypeCast = null;
        String streamLiteral = null;
        ObjectValue streamTypeOwner = null;
        String streamTypeField = null;
        ObjectValue streamCaller = null;
        ObjectValue streamSession = null;
        ObjectValue streamSessionOwner = null;
        String streamSessionField = null;
        ObjectValue streamChannel = null;
        Object streamData = null;
        MapValue streamConfig = null;
        ObjectValue streamConfigOwner = null;
        String streamConfigField = null;
        Object streamResult = null;
        boolean isByte = false;
        Object byteCandidate = null;
        Object byteSource = null;
        ObjectValue byteCaller = null;
        ObjectValue byteSession = null;
        ObjectValue byteSessionOwner = null;
        String byteSessionField = null;
        Object byteContent = null;
        String byteString = null;
        Object byteValue = null;
        int byteNumber = 0;
        Object byteData = null;
        String byteStringResult = null;
        MapValue byteConfig = null;
        ObjectValue byteConfigOwner = null;
        String byteConfigField = null;
        Object byteResult = null;
        boolean isMap = false;
        Object mapCandidate = null;
        Object mapSource = null;
        Object mapType = null;
        Object mapTypeCast = null;
        String mapLiteral = null;
        ObjectValue mapTypeOwner = null;
        String mapTypeField = null;
        ObjectValue mapCaller = null;
        ObjectValue mapSession = null;
        ObjectValue mapSessionOwner = null;
        String mapSessionField = null;
        MapValue mapContent = null;
        Object mapData = null;
        MapValue mapConfig = null;
        ObjectValue mapConfigOwner = null;
        String mapConfigField = null;
        Object mapResult = null;
        boolean isXml = false;
        Object xmlCandidate = null;
        Object xmlSource = null;
        ObjectValue xmlCaller = null;
        ObjectValue xmlSession = null;
        ObjectValue xmlSessionOwner = null;
        String xmlSessionField = null;
        Object xmlContent = null;
        String xmlString = null;
        XMLValue xmlValue = null;
        Object xmlData = null;
        String xmlStringResult = null;
        MapValue xmlConfig = null;
        ObjectValue xmlConfigOwner = null;
        String xmlConfigField = null;
        Object xmlResult = null;
        boolean isJson = false;
        Object jsonCandidate = null;
        Object jsonSource = null;
        ObjectValue jsonCaller = null;
        ObjectValue jsonSession = null;
        ObjectValue jsonSessionOwner = null;
        String jsonSessionField = null;
        Object jsonContent = null;
        String jsonString = null;
        Object jsonValue = null;
        Object jsonData = null;
        String jsonStringResult = null;
        MapValue jsonConfig = null;
        ObjectValue jsonConfigOwner = null;
        String jsonConfigField = null;
        Object jsonResult = null;
        Object bytesType = null;
        Object bytesTypeCast = null;
        String bytesLiteral = null;
        ObjectValue bytesTypeOwner = null;
        String bytesTypeField = null;
        ObjectValue bytesCaller = null;
        ObjectValue bytesSession = null;
        ObjectValue bytesSessionOwner = null;
        String bytesSessionField = null;
        ArrayValue bytesContent = null;
        Object bytesData = null;
        MapValue bytesConfig = null;
        ObjectValue bytesConfigOwner = null;
        String bytesConfigField = null;
        Object bytesResult = null;
        Object unusedTemp = null;
        // State 0 starts from the top. A restored state jumps to the matching case label below,
        // and each label pair stands for one step that can pause.
        int state = 0;
        // Frames form a stack. The pop here matches the push at the end of this method, so a
        // caller that also yielded pushed its frame after this one and pops it first.
        if (strand.resumeIndex > 0) {
            // Restore the locals saved when the strand last yielded
            Message_initCreationFrame frame = (Message_initCreationFrame) strand.frames[--strand.resumeIndex];
            data = frame._2;
            dataProvided = frame._syn0;
            isText = frame._3;
            textCandidate = frame._4;
            textType = frame._5;
            textTypeCast = frame._6;
            textLiteral = frame._7;
            textTypeOwner = frame._8;
            textTypeField = frame._9;
            isStream = frame._10;
            streamCandidate = frame._11;
            streamType = frame._12;
            streamTypeCast = frame._13;
            streamLiteral = frame._14;
            streamTypeOwner = frame._15;
            streamTypeField = frame._16;
            streamCaller = frame._17;
            streamSession = frame._18;
            streamSessionOwner = frame._19;
            streamSessionField = frame._20;
            streamChannel = frame._21;
            streamData = frame._22;
            streamConfig = frame._23;
            streamConfigOwner = frame._24;
            streamConfigField = frame._25;
            streamResult = frame._26;
            isByte = frame._27;
            byteCandidate = frame._28;
            byteSource = frame._29;
            byteCaller = frame._30;
            byteSession = frame._31;
            byteSessionOwner = frame._32;
            byteSessionField = frame._33;
            byteContent = frame._34;
            byteString = frame._35;
            byteValue = frame._36;
            byteNumber = frame._37;
            byteData = frame._38;
            byteStringResult = frame._39;
            byteConfig = frame._40;
            byteConfigOwner = frame._41;
            byteConfigField = frame._42;
            byteResult = frame._43;
            isMap = frame._44;
            mapCandidate = frame._45;
            mapSource = frame._46;
            mapType = frame._47;
            mapTypeCast = frame._48;
            mapLiteral = frame._49;
            mapTypeOwner = frame._50;
            mapTypeField = frame._51;
            mapCaller = frame._52;
            mapSession = frame._53;
            mapSessionOwner = frame._54;
            mapSessionField = frame._55;
            mapContent = frame._56;
            mapData = frame._57;
            mapConfig = frame._58;
            mapConfigOwner = frame._59;
            mapConfigField = frame._60;
            mapResult = frame._61;
            isXml = frame._62;
            xmlCandidate = frame._63;
            xmlSource = frame._64;
            xmlCaller = frame._65;
            xmlSession = frame._66;
            xmlSessionOwner = frame._67;
            xmlSessionField = frame._68;
            xmlContent = frame._69;
            xmlString = frame._70;
            xmlValue = frame._71;
            xmlData = frame._72;
            xmlStringResult = frame._73;
            xmlConfig = frame._74;
            xmlConfigOwner = frame._75;
            xmlConfigField = frame._76;
            xmlResult = frame._77;
            isJson = frame._78;
            jsonCandidate = frame._79;
            jsonSource = frame._80;
            jsonCaller = frame._81;
            jsonSession = frame._82;
            jsonSessionOwner = frame._83;
            jsonSessionField = frame._84;
            jsonContent = frame._85;
            jsonString = frame._86;
            jsonValue = frame._87;
            jsonData = frame._88;
            jsonStringResult = frame._89;
            jsonConfig = frame._90;
            jsonConfigOwner = frame._91;
            jsonConfigField = frame._92;
            jsonResult = frame._93;
            bytesType = frame._94;
            bytesTypeCast = frame._95;
            bytesLiteral = frame._96;
            bytesTypeOwner = frame._97;
            bytesTypeField = frame._98;
            bytesCaller = frame._99;
            bytesSession = frame._100;
            bytesSessionOwner = frame._101;
            bytesSessionField = frame._102;
            bytesContent = frame._103;
            bytesData = frame._104;
            bytesConfig = frame._105;
            bytesConfigOwner = frame._106;
            bytesConfigField = frame._107;
            bytesResult = frame._108;
            unusedTemp = frame._109;
            state = frame.state;
        }

        // The loop exists so that a branch can set state and continue to jump to its call step.
        // Every path ends either in return or in break stateLoop, which saves the frame.
        stateLoop:
        while (true) {
            switch (state) {
            // The cases fall through on purpose. With no break, case 0 runs the type tests one
            // after another until a branch jumps away.
            case 0:
                textCandidate = data;
                BType[] textTypes = new BType[7];
                textTypes[0] = BTypes.typeString;
                textTypes[1] = BTypes.typeJSON;
                textTypes[2] = BTypes.typeXML;
                textTypes[3] = BTypes.typeInt;
                textTypes[4] = BTypes.typeFloat;
                textTypes[5] = BTypes.typeByte;
                textTypes[6] = BTypes.typeBoolean;
                // The text test covers string, json, xml, int, float, byte and boolean. It only
                // sets the kind to TEXT and does not stop the later tests. For example, "hello" is
                // marked TEXT here and then reaches the JSON branch, which turns it into the
                // content.
                isText = TypeChecker.checkIsType(textCandidate, new BUnionType(textTypes));
            case 1:
                if (isText) {
                    textLiteral = "TEXT";
                    // The LinkedHashSet holds the single member of the finite type, so the type
                    // accepts only the literal "TEXT".
                    Set textValues = new LinkedHashSet();
                    textValues.add("TEXT");
                    // checkCast against that one-member finite type passes the literal through, so
                    // messageType ends up holding the string "TEXT".
                    textTypeCast = TypeChecker.checkCast(textLiteral, new BFiniteType("$anonType$3", textValues));
                    textType = textTypeCast;
                    textTypeOwner = this;
                    textTypeField = "messageType";
                    // This write goes through set, so checkFieldUpdate runs before messageType
                    // changes, as it does for every field write in this method.
                    textTypeOwner.set(textTypeField, textType);
                }
            case 2:
            case 3:
                streamCandidate = data;
                // A ReadableByteChannel is recognised by its Ballerina object type. Like map and
                // byte-array data, it is handed on as is rather than converted to a string.
                isStream = TypeChecker.checkIsType(streamCandidate, ballerina.io.___init.$type$ReadableByteChannel);
            case 4:
            case 5:
                // For a stream the kind becomes STREAM and the channel object is handed to
                // createMessage unchanged.
                if (isStream) {
                    streamLiteral = "STREAM";
                    Set streamValues = new LinkedHashSet();
                    streamValues.add("STREAM");
                    streamTypeCast = TypeChecker.checkCast(streamLiteral, new BFiniteType("$anonType$6", streamValues));
                    streamType = streamTypeCast;
                    streamTypeOwner = this;
                    streamTypeField = "messageType";
                    streamTypeOwner.set(streamTypeField, streamType);
                    streamCaller = this;
                    streamSessionOwner = this;
                    streamSessionField = "session";
                    // Session and configuration are read back from this object's fields, which
                    // __init has set before calling here.
                    streamSession = (ObjectValue) streamSessionOwner.get(streamSessionField);
                    streamData = data;
                    streamChannel = (ObjectValue) streamData;
                    streamConfigOwner = this;
                    streamConfigField = "configuration";
                    streamConfig = (MapValue) streamConfigOwner.get(streamConfigField);
                    streamResult = null;
                    // Jumps straight to the stream call step at case 6; continue re-enters the
                    // switch with the new state.
                    state = 6;
                    continue;
                }
                byteSource = data;
                byteCandidate = byteSource;
                // Reached only when the data is not a stream. The byte branch leaves messageType
                // at TEXT, because any byte has already passed the text test.
                isByte = TypeChecker.checkIsType(byteCandidate, BTypes.typeByte);
            case 10:
            case 11:
                if (isByte) {
                    byteCaller = this;
                    byteSessionOwner = this;
                    byteSessionField = "session";
                    byteSession = (ObjectValue) byteSessionOwner.get(byteSessionField);
                    byteData = data;
                    byteNumber = TypeChecker.anyToByte(byteData);
                    // anyToByte yields an int, and Byte.toUnsignedInt of its low eight bits gives
                    // a value from 0 to 255. For example, 200 becomes (byte) -56 and comes back as
                    // 200, not -56.
                    Integer unsignedByte = Byte.toUnsignedInt((byte) byteNumber);
                    BType[] byteValueTypes = new BType[2];
                    byteValueTypes[0] = BTypes.typeAny;
                    byteValueTypes[1] = BTypes.typeError;
                    // The number is widened to any|error only so that it can be passed to
                    // value.toString at step 12.
                    byteValue = TypeChecker.checkCast(unsignedByte, new BUnionType(byteValueTypes));
                    // Goes to step 12, which turns the number into a string and sends it as the
                    // content.
                    state = 12;
                    continue;
                }
                mapSource = data;
                mapCandidate = mapSource;
                // The map test accepts only a map whose values are each string, int, float, byte,
                // boolean or byte[]. A map holding a nested map fails here and is tested as XML
                // and then as JSON.
                BType[] mapEntryTypes = new BType[6];
                mapEntryTypes[0] = BTypes.typeString;
                mapEntryTypes[1] = BTypes.typeInt;
                mapEntryTypes[2] = BTypes.typeFloat;
                mapEntryTypes[3] = BTypes.typeByte;
                mapEntryTypes[4] = BTypes.typeBoolean;
                // The -1 size makes this an open byte array type, so a byte[] of any length
                // matches.
                mapEntryTypes[5] = new BArrayType(BTypes.typeByte, -1);
                isMap = TypeChecker.checkIsType(mapCandidate, new BMapType(new BUnionType(mapEntryTypes)));
            case 18:
            case 19:
                // A matching map sets the kind to MAP and is handed on as the MapValue itself, not
                // converted to a string.
                if (isMap) {
                    mapLiteral = "MAP";
                    Set mapValues = new LinkedHashSet();
                    mapValues.add("MAP");
                    mapTypeCast = TypeChecker.checkCast(mapLiteral, new BFiniteType("$anonType$5", mapValues));
                    mapType = mapTypeCast;
                    mapTypeOwner = this;
                    mapTypeField = "messageType";
                    mapTypeOwner.set(mapTypeField, mapType);
                    mapCaller = this;
                    mapSessionOwner = this;
                    mapSessionField = "session";
                    mapSession = (ObjectValue) mapSessionOwner.get(mapSessionField);
                    mapData = data;
                    mapContent = (MapValue) mapData;
                    mapConfigOwner = this;
                    mapConfigField = "configuration";
                    mapConfig = (MapValue) mapConfigOwner.get(mapConfigField);
                    mapResult = null;
                    // Jumps to the map call step at case 20.
                    state = 20;
                    continue;
                }
                xmlSource = data;
                xmlCandidate = xmlSource;
                // XML is checked after map and before JSON. The kind stays TEXT from the earlier
                // test, and step 26 sends the XML as its string form.
                isXml = TypeChecker.checkIsType(xmlCandidate, BTypes.typeXML);
            case 24:
            case 25:
                if (isXml) {
                    xmlCaller = this;
                    xmlSessionOwner = this;
                    xmlSessionField = "session";
                    xmlSession = (ObjectValue) xmlSessionOwner.get(xmlSessionField);
                    xmlData = data;
                    // The XML type test just above is what makes this cast to XMLValue hold.
                    xmlValue = (XMLValue) xmlData;
                    state = 26;
                    continue;
                }
                jsonSource = data;
                jsonCandidate = jsonSource;
                // The JSON test catches the remaining text values, such as strings, floats and
                // booleans, along with json maps that failed the narrower map test. All of these
                // go to step 34 to be turned into strings.
                isJson = TypeChecker.checkIsType(jsonCandidate, BTypes.typeJSON);
            case 32:
            case 33:
                if (isJson) {
                    jsonCaller = this;
                    jsonSessionOwner = this;
                    jsonSessionField = "session";
                    jsonSession = (ObjectValue) jsonSessionOwner.get(jsonSessionField);
                    jsonData = data;
                    jsonValue = jsonData;
                    state = 34;
                    continue;
                }
                // This is the fallback when no test matched. The kind becomes BYTES and data is
                // cast to ArrayValue, which throws ClassCastException if data is not an array
                // value.
                bytesLiteral = "BYTES";
                Set bytesValues = new LinkedHashSet();
                bytesValues.add("BYTES");
                bytesTypeCast = TypeChecker.checkCast(bytesLiteral, new BFiniteType("$anonType$4", bytesValues));
                bytesType = bytesTypeCast;
                bytesTypeOwner = this;
                bytesTypeField = "messageType";
                bytesTypeOwner.set(bytesTypeField, bytesType);
                bytesCaller = this;
                bytesSessionOwner = this;
                bytesSessionField = "session";
                bytesSession = (ObjectValue) bytesSessionOwner.get(bytesSessionField);
                bytesData = data;
                bytesContent = (ArrayValue) bytesData;
                bytesConfigOwner = this;
                bytesConfigField = "configuration";
                bytesConfig = (MapValue) bytesConfigOwner.get(bytesConfigField);
                bytesResult = null;
            case 40:
            case 41:
                // Each call step sets state to its second label before calling, so a resume lands
                // on the call again. call() then sees that the strand is blocked on an extern and
                // clears that flag instead of running createMessage a second time.
                state = 41;
                bytesCaller.call(strand, "createMessage",
                        new Object[]{ bytesSession, true, bytesContent, true, bytesConfig, true });
                // If the call paused the strand, the loop is left so the frame can be saved.
                // Otherwise creation is finished and nothing is returned.
                if (strand.isYielded()) {
                    break stateLoop;
                }
                return;
            // The stream call step is reached only by the jump from the STREAM branch. The BYTES
            // step above cannot fall into it, because that step always returns or breaks.
            case 6:
            case 7:
                state = 7;
                streamCaller.call(strand, "createMessage",
                        new Object[]{ streamSession, true, streamChannel, true, streamConfig, true });
                if (strand.isYielded()) {
                    break stateLoop;
                }
                return;
            case 12:
            case 13:
                state = 13;
                // On a resume after value.toString paused, its string result is waiting in
                // strand.returnValue. The flag is cleared and that value is taken instead of
                // calling again.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    byteStringResult = (String) strand.returnValue;
                } else {
                    byteStringResult = value.toString(strand, byteValue, true);
                }
                // A fresh toString call may pause too. In that case the frame is saved with state
                // 13 and this step is redone on resume.
                if (strand.isYielded()) {
                    break stateLoop;
                }
                byteString = byteStringResult;
                BType[] byteContentTypes = new BType[4];
                byteContentTypes[0] = BTypes.typeString;
                byteContentTypes[1] = new BArrayType(BTypes.typeByte, -1);
                BType[] byteEntryTypes = new BType[6];
                byteEntryTypes[0] = BTypes.typeString;
                byteEntryTypes[1] = BTypes.typeInt;
                byteEntryTypes[2] = BTypes.typeFloat;
                byteEntryTypes[3] = BTypes.typeByte;
                byteEntryTypes[4] = BTypes.typeBoolean;
                byteEntryTypes[5] = new BArrayType(BTypes.typeByte, -1);
                byteContentTypes[2] = new BMapType(new BUnionType(byteEntryTypes));
                byteContentTypes[3] = ballerina.io.___init.$type$ReadableByteChannel;
                // The string is cast to the content union of string, byte[], the simple-value map
                // and ReadableByteChannel. A string always fits the union's first member.
                byteContent = TypeChecker.checkCast(byteString, new BUnionType(byteContentTypes));
                byteConfigOwner = this;
                byteConfigField = "configuration";
                byteConfig = (MapValue) byteConfigOwner.get(byteConfigField);
                byteResult = null;
            // Byte call step: sends the number as a string, e.g. "200", with the stored session
            // and configuration.
            case 16:
            case 17:
                state = 17;
                byteCaller.call(strand, "createMessage",
                        new Object[]{ byteSession, true, byteContent, true, byteConfig, true });
                if (strand.isYielded()) {
                    break stateLoop;
                }
                return;
            // Map call step: sends the MapValue cast from data, together with the session and
            // configuration read in the MAP branch.
            case 20:
            case 21:
                state = 21;
                mapCaller.call(strand, "createMessage",
                        new Object[]{ mapSession, true, mapContent, true, mapConfig, true });
                if (strand.isYielded()) {
                    break stateLoop;
                }
                return;
            // XML conversion step. It works like step 12, but converts the XMLValue instead of a
            // number.
            case 26:
            case 27:
                state = 27;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    xmlStringResult = (String) strand.returnValue;
                } else {
                    xmlStringResult = value.toString(strand, xmlValue, true);
                }
                if (strand.isYielded()) {
                    break stateLoop;
                }
                xmlString = xmlStringResult;
                BType[] xmlContentTypes = new BType[4];
                xmlContentTypes[0] = BTypes.typeString;
                xmlContentTypes[1] = new BArrayType(BTypes.typeByte, -1);
                BType[] xmlEntryTypes = new BType[6];
                xmlEntryTypes[0] = BTypes.typeString;
                xmlEntryTypes[1] = BTypes.typeInt;
                xmlEntryTypes[2] = BTypes.typeFloat;
                xmlEntryTypes[3] = BTypes.typeByte;
                xmlEntryTypes[4] = BTypes.typeBoolean;
                xmlEntryTypes[5] = new BArrayType(BTypes.typeByte, -1);
                xmlContentTypes[2] = new BMapType(new BUnionType(xmlEntryTypes));
                xmlContentTypes[3] = ballerina.io.___init.$type$ReadableByteChannel;
                // The same content-union cast as in the byte and JSON steps.
                xmlContent = TypeChecker.checkCast(xmlString, new BUnionType(xmlContentTypes));
                xmlConfigOwner = this;
                xmlConfigField = "configuration";
                xmlConfig = (MapValue) xmlConfigOwner.get(xmlConfigField);
                xmlResult = null;
            case 30:
            case 31:
                state = 31;
                xmlCaller.call(strand, "createMessage",
                        new Object[]{ xmlSession, true, xmlContent, true, xmlConfig, true });
                if (strand.isYielded()) {
                    break stateLoop;
                }
                return;
            // JSON conversion step. For the string "hello", its string form becomes the content,
            // and messageType is still TEXT.
            case 34:
            case 35:
                state = 35;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    jsonStringResult = (String) strand.returnValue;
                } else {
                    jsonStringResult = value.toString(strand, jsonValue, true);
                }
                if (strand.isYielded()) {
                    break stateLoop;
                }
                jsonString = jsonStringResult;
                BType[] jsonContentTypes = new BType[4];
                jsonContentTypes[0] = BTypes.typeString;
                jsonContentTypes[1] = new BArrayType(BTypes.typeByte, -1);
                BType[] jsonEntryTypes = new BType[6];
                jsonEntryTypes[0] = BTypes.typeString;
                jsonEntryTypes[1] = BTypes.typeInt;
                jsonEntryTypes[2] = BTypes.typeFloat;
                jsonEntryTypes[3] = BTypes.typeByte;
                jsonEntryTypes[4] = BTypes.typeBoolean;
                jsonEntryTypes[5] = new BArrayType(BTypes.typeByte, -1);
                jsonContentTypes[2] = new BMapType(new BUnionType(jsonEntryTypes));
                jsonContentTypes[3] = ballerina.io.___init.$type$ReadableByteChannel;
                jsonContent = TypeChecker.checkCast(jsonString, new BUnionType(jsonContentTypes));
                jsonConfigOwner = this;
                jsonConfigField = "configuration";
                jsonConfig = (MapValue) jsonConfigOwner.get(jsonConfigField);
                jsonResult = null;
            case 38:
            case 39:
                state = 39;
                jsonCaller.call(strand, "createMessage",
                        new Object[]{ jsonSession, true, jsonContent, true, jsonConfig, true });
                if (strand.isYielded()) {
                    break stateLoop;
                }
                return;
            // These states name no pending step in this method. Reaching one of them means nothing
            // is left to do, so the method returns without saving a frame.
            case 8:
            case 9:
            case 14:
            case 15:
            case 22:
            case 23:
            case 28:
            case 29:
            case 36:
            case 37:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
                return;
            // Any other state leaves the loop and goes to the save step below.
            default:
                break stateLoop;
            }
        }

        // Save the locals so the strand can resume from this state
        Message_initCreationFrame frame = new Message_initCreationFrame();
        frame._2 = data;
        frame._syn0 = dataProvided;
        frame._3 = isText;
        frame._4 = textCandidate;
        frame._5 = textType;
        frame._6 = textTypeCast;
        frame._7 = textLiteral;
        frame._8 = textTypeOwner;
        frame._9 = textTypeField;
        frame._10 = isStream;
        frame._11 = streamCandidate;
        frame._12 = streamType;
        frame._13 = streamTypeCast;
        frame._14 = streamLiteral;
        frame._15 = streamTypeOwner;
        frame._16 = streamTypeField;
        frame._17 = streamCaller;
        frame._18 = streamSession;
        frame._19 = streamSessionOwner;
        frame._20 = streamSessionField;
        frame._21 = streamChannel;
        frame._22 = streamData;
        frame._23 = streamConfig;
        frame._24 = streamConfigOwner;
        frame._25 = streamConfigField;
        frame._26 = streamResult;
        frame._27 = isByte;
        frame._28 = byteCandidate;
        frame._29 = byteSource;
        frame._30 = byteCaller;
        frame._31 = byteSession;
        frame._32 = byteSessionOwner;
        frame._33 = byteSessionField;
        frame._34 = byteContent;
        frame._35 = byteString;
        frame._36 = byteValue;
        frame._37 = byteNumber;
        frame._38 = byteData;
        frame._39 = byteStringResult;
        frame._40 = byteConfig;
        frame._41 = byteConfigOwner;
        frame._42 = byteConfigField;
        frame._43 = byteResult;
        frame._44 = isMap;
        frame._45 = mapCandidate;
        frame._46 = mapSource;
        frame._47 = mapType;
        frame._48 = mapTypeCast;
        frame._49 = mapLiteral;
        frame._50 = mapTypeOwner;
        frame._51 = mapTypeField;
        frame._52 = mapCaller;
        frame._53 = mapSession;
        frame._54 = mapSessionOwner;
        frame._55 = mapSessionField;
        frame._56 = mapContent;
        frame._57 = mapData;
        frame._58 = mapConfig;
        frame._59 = mapConfigOwner;
        frame._60 = mapConfigField;
        frame._61 = mapResult;
        frame._62 = isXml;
        frame._63 = xmlCandidate;
        frame._64 = xmlSource;
        frame._65 = xmlCaller;
        frame._66 = xmlSession;
        frame._67 = xmlSessionOwner;
        frame._68 = xmlSessionField;
        frame._69 = xmlContent;
        frame._70 = xmlString;
        frame._71 = xmlValue;
        frame._72 = xmlData;
        frame._73 = xmlStringResult;
        frame._74 = xmlConfig;
        frame._75 = xmlConfigOwner;
        frame._76 = xmlConfigField;
        frame._77 = xmlResult;
        frame._78 = isJson;
        frame._79 = jsonCandidate;
        frame._80 = jsonSource;
        frame._81 = jsonCaller;
        frame._82 = jsonSession;
        frame._83 = jsonSessionOwner;
        frame._84 = jsonSessionField;
        frame._85 = jsonContent;
        frame._86 = jsonString;
        frame._87 = jsonValue;
        frame._88 = jsonData;
        frame._89 = jsonStringResult;
        frame._90 = jsonConfig;
        frame._91 = jsonConfigOwner;
        frame._92 = jsonConfigField;
        frame._93 = jsonResult;
        frame._94 = bytesType;
        frame._95 = bytesTypeCast;
        frame._96 = bytesLiteral;
        frame._97 = bytesTypeOwner;
        frame._98 = bytesTypeField;
        frame._99 = bytesCaller;
        frame._100 = bytesSession;
        frame._101 = bytesSessionOwner;
        frame._102 = bytesSessionField;
        frame._103 = bytesContent;
        frame._104 = bytesData;
        frame._105 = bytesConfig;
        frame._106 = bytesConfigOwner;
        frame._107 = bytesConfigField;
        frame._108 = bytesResult;
        frame._109 = unusedTemp;
        frame.state = state;
        // Pushes the frame and advances resumeIndex, so the next entry with resumeIndex > 0 pops
        // it back.
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Runs the external CreateMessage routine on this object. The boolean flags after each
     * argument are not passed on. It is reached through call(), which skips it when the strand is
     * resuming from a blocked extern.
     */
    public void createMessage(Strand strand, ObjectValue session, boolean sessionProvided, Object content, boolean contentProvided, MapValue config, boolean configProvided) {
        CreateMessage.createMessage(strand, this, session, content, config);
    }

    /**
     * Wraps Acknowledge in a callable observation. The observation is stopped when Acknowledge
     * returns, and when it throws, the Throwable is then rethrown unchanged.
     */
    public Object acknowledge(Strand strand) {
        try {
            ObserveUtils.startCallableObservation(strand, "", "acknowledge");
            Object o = Acknowledge.acknowledge(strand, this);
            ObserveUtils.stopObservation(strand);
            return o;
        } catch (Throwable e) {
            ObserveUtils.stopObservation(strand);
            throw e;
        }
    }

    /**
     * Delegates to GetBodySize. The Ballerina int result comes back as a Java long.
     */
    public long getBodySize(Strand strand) {
        return GetBodySize.getBodySize(strand, this);
    }

    /**
     * Delegates to PutProperty with the key and the value; the supplied flags are dropped.
     */
    public void putProperty(Strand strand, String key, boolean keyProvided, Object value, boolean valueProvided) {
        PutProperty.putProperty(strand, this, key, value);
    }

    /**
     * Returns whatever GetProperty yields for the name, as a plain Object.
     */
    public Object getProperty(Strand strand, String propertyName, boolean propertyNameProvided) {
        return GetProperty.getProperty(strand, this, propertyName);
    }

    /**
     * Returns the GetType result, which comes from the extern rather than from reading the
     * messageType field.
     */
    public Object getType(Strand strand) {
        return GetType.getType(strand, this);
    }

    /**
     * Returns the stored content, unless it is a ReadableByteChannel. In that case it returns an
     * error value instead of throwing. The error detail is first cloned and then frozen, and
     * either call may pause the strand, which is why this method saves a frame the way
     * initCreation does.
     */
    public Object getPayload(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[]{});
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object payload = null;
        Object payloadValue = null;
        ObjectValue payloadOwner = null;
        String payloadField = null;
        boolean isStream = false;
        Object streamCandidate = null;
        ErrorValue unusedError = null;
        ErrorValue unusedError2 = null;
        String reason = null;
        Object detailToFreeze = null;
        MapValue clonedDetail = null;
        Object detail = null;
        MapValue detailRecord = null;
        String messageKey = null;
        Object messageValue = null;
        String messageText = null;
        Object cloneResult = null;
        Object frozenDetail = null;
        ErrorValue unusedError3 = null;
        Object unusedTemp = null;
        Object unusedTemp2 = null;
        Object unusedTemp3 = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Restore the locals saved when the strand last yielded
            Message_getPayloadFrame frame = (Message_getPayloadFrame) strand.frames[--strand.resumeIndex];
            payload = frame._2;
            payloadValue = frame._3;
            payloadOwner = frame._4;
            payloadField = frame._5;
            isStream = frame._6;
            streamCandidate = frame._7;
            unusedError = frame._8;
            unusedError2 = frame._9;
            reason = frame._10;
            detailToFreeze = frame._11;
            clonedDetail = frame._12;
            detail = frame._13;
            detailRecord = frame._14;
            messageKey = frame._15;
            messageValue = frame._16;
            messageText = frame._17;
            cloneResult = frame._18;
            frozenDetail = frame._19;
            unusedError3 = frame._20;
            unusedTemp = frame._21;
            unusedTemp2 = frame._22;
            unusedTemp3 = frame._23;
            state = frame.state;
        }

        // result stays null on every path that breaks out to save the frame. A paused call
        // therefore returns null, and the real value comes after the resume.
        Object result = null;
        switch (state) {
        case 0:
            payloadOwner = this;
            payloadField = "content";
            payloadValue = payloadOwner.get(payloadField);
            payload = payloadValue;
            streamCandidate = payload;
            // Only a stream payload is refused. Every other kind of content is returned exactly as
            // __init stored it.
            isStream = TypeChecker.checkIsType(streamCandidate, ballerina.io.___init.$type$ReadableByteChannel);
        case 1:
            if (!isStream) {
                result = payload;
                return result;
            }
            // A stream payload can't be returned, so an error is built instead
            reason = "{ballerina/artemis}Error";
            // The detail is a Detail record with a single "message" entry, written through
            // MapUtils.handleMapStore. The reason string names the module's error.
            detailRecord = new Detail(___init.$type$Detail);
            messageKey = "message";
            messageText = "Use the saveToFile function for STREAM type message";
            messageValue = messageText;
            MapUtils.handleMapStore(detailRecord, messageKey, messageValue);
            detail = detailRecord;
        case 2:
        case 3:
            // Clone step. On a resume at state 3 the clone is taken from strand.returnValue if the
            // strand was blocked on an extern; otherwise the clone is made now.
            state = 3;
            if (strand.isBlockedOnExtern()) {
                strand.blockedOnExtern = false;
                cloneResult = strand.returnValue;
            } else {
                cloneResult = built_in_methods.clone(strand, detail, true);
            }
            if (strand.isYielded()) {
                break;
            }
            // It is the clone that gets frozen and attached, not the Detail record built above.
            clonedDetail = (MapValue) cloneResult;
            detailToFreeze = clonedDetail;
        case 6:
        case 7:
            // Freeze step, following the same pattern as the clone step but with state 7.
            state = 7;
            if (strand.isBlockedOnExtern()) {
                strand.blockedOnExtern = false;
                frozenDetail = strand.returnValue;
            } else {
                frozenDetail = built_in_methods.freeze(strand, detailToFreeze, true);
            }
            if (strand.isYielded()) {
                break;
            }
            // The error uses the module's Error type, the reason built above and the frozen
            // detail. It is returned as a value, so callers must check the result type rather than
            // catch an exception.
            ErrorValue error = new ErrorValue(___init.$type$Error, reason, frozenDetail);
            result = error;
            return result;
        // States that name no pending step return the current result without saving a frame.
        case 4:
        case 5:
        case 8:
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
        case 14:
        case 15:
        case 16:
        case 17:
        case 18:
        case 19:
            return result;
        // Any other state goes to the save step. This break leaves only the switch, since there is
        // no loop in this method.
        default:
            break;
        }

        // Save the locals so the strand can resume from this state
        Message_getPayloadFrame frame = new Message_getPayloadFrame();
        frame._2 = payload;
        frame._3 = payloadValue;
        frame._4 = payloadOwner;
        frame._5 = payloadField;
        frame._6 = isStream;
        frame._7 = streamCandidate;
        frame._8 = unusedError;
        frame._9 = unusedError2;
        frame._10 = reason;
        frame._11 = detailToFreeze;
        frame._12 = clonedDetail;
        frame._13 = detail;
        frame._14 = detailRecord;
        frame._15 = messageKey;
        frame._16 = messageValue;
        frame._17 = messageText;
        frame._18 = cloneResult;
        frame._19 = frozenDetail;
        frame._20 = unusedError3;
        frame._21 = unusedTemp;
        frame._22 = unusedTemp2;
        frame._23 = unusedTemp3;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        // Returns null after pushing the frame; the caller sees the real result once the strand
        // resumes.
        return result;
    }

    /**
     * Writes the message to the given channel through the extern and returns the extern's result.
     */
    public Object saveToWritableByteChannel(Strand strand, ObjectValue channel, boolean channelProvided) {
        return SaveToWritableByteChannel.saveToWritableByteChannel(strand, this, channel);
    }

    /**
     * Returns the stored configuration record. There is no step here that can pause, so a fresh
     * call reads the field in state 0 and returns at once.
     */
    public MapValue getConfig(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[]{});
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValue savedConfig = null;
        ObjectValue configOwner = null;
        String configField = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Message_getConfigFrame frame = (Message_getConfigFrame) strand.frames[--strand.resumeIndex];
            savedConfig = frame._2;
            configOwner = frame._3;
            configField = frame._4;
            state = frame.state;
        }

        MapValue config = null;
        switch (state) {
        case 0:
            config = (MapValue) this.get("configuration");
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
            return config;
        default:
            break;
        }

        // Reached only when the restored state is above 5. It pushes the frame back and returns
        // null.
        Message_getConfigFrame frame = new Message_getConfigFrame();
        frame._2 = savedConfig;
        frame._3 = configOwner;
        frame._4 = configField;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return config;
    }

    /**
     * The constructor body. It records the kind as TEXT and created as false, stores the session
     * and the raw data, picks the configuration, and then calls initCreation with the same data.
     * configProvided false means no config was supplied.
     */
    public void __init(Strand strand, ObjectValue session, boolean sessionProvided, Object data, boolean dataProvided, Object config, boolean configProvided) {
        strand.updateChannelDetails(new ChannelDetails[]{});
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object defaultConfig = null;
        Object nilConfig = null;
        Object textType = null;
        Object textTypeCast = null;
        String textLiteral = null;
        ObjectValue typeOwner = null;
        String typeField = null;
        boolean createdValue = false;
        ObjectValue createdOwner = null;
        String createdField = null;
        ObjectValue sessionValue = null;
        ObjectValue sessionOwner = null;
        String sessionField = null;
        Object contentValue = null;
        Object contentData = null;
        ObjectValue contentOwner = null;
        String contentField = null;
        boolean isConfig = false;
        Object configCandidate = null;
        MapValue configMap = null;
        Object configData = null;
        ObjectValue configOwner = null;
        String configField = null;
        MapValue defaultConfiguration = null;
        ObjectValue defaultConfigOwner = null;
        String defaultConfigField = null;
        boolean isCreated = false;
        ObjectValue createdCheckOwner = null;
        String createdCheckField = null;
        boolean notCreated = false;
        ObjectValue creator = null;
        Object creationData = null;
        Object creationResult = null;
        Object unusedTemp = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Restore the locals saved when the strand last yielded
            Message___initFrame frame = (Message___initFrame) strand.frames[--strand.resumeIndex];
            session = frame._2;
            sessionProvided = frame._syn0;
            data = frame._3;
            dataProvided = frame._syn1;
            config = frame._4;
            configProvided = frame._syn2;
            defaultConfig = frame._5;
            nilConfig = frame._6;
            textType = frame._7;
            textTypeCast = frame._8;
            textLiteral = frame._9;
            typeOwner = frame._10;
            typeField = frame._11;
            createdValue = frame._12;
            createdOwner = frame._13;
            createdField = frame._14;
            sessionValue = frame._15;
            sessionOwner = frame._16;
            sessionField = frame._17;
            contentValue = frame._18;
            contentData = frame._19;
            contentOwner = frame._20;
            contentField = frame._21;
            isConfig = frame._22;
            configCandidate = frame._23;
            configMap = frame._24;
            configData = frame._25;
            configOwner = frame._26;
            configField = frame._27;
            defaultConfiguration = frame._28;
            defaultConfigOwner = frame._29;
            defaultConfigField = frame._30;
            isCreated = frame._31;
            createdCheckOwner = frame._32;
            createdCheckField = frame._33;
            notCreated = frame._34;
            creator = frame._35;
            creationData = frame._36;
            creationResult = frame._37;
            unusedTemp = frame._38;
            state = frame.state;
        }

        // This default runs on every entry, including resumes after the frame restore. It changes
        // config only when the flag, whether passed or restored, is false, and it then treats
        // config as nil.
        if (!configProvided) {
            nilConfig = null;
            defaultConfig = nilConfig;
            config = defaultConfig;
        }
        switch (state) {
        case 0:
            textLiteral = "TEXT";
            Set textValues = new LinkedHashSet();
            textValues.add("TEXT");
            textTypeCast = TypeChecker.checkCast(textLiteral, new BFiniteType("$anonType$3", textValues));
            textType = textTypeCast;
            typeOwner = this;
            typeField = "messageType";
            // Every message starts as TEXT. initCreation may later change this to STREAM, MAP or
            // BYTES.
            typeOwner.set(typeField, textType);
            createdValue = false;
            createdOwner = this;
            createdField = "created";
            // created is set false here and read back a few steps later, so on this path
            // initCreation always runs.
            createdOwner.set(createdField, createdValue);
            sessionValue = session;
            sessionOwner = this;
            sessionField = "session";
            sessionOwner.set(sessionField, sessionValue);
            contentData = data;
            contentValue = contentData;
            contentOwner = this;
            contentField = "content";
            // The data is stored unchanged. This is the value getPayload later returns.
            contentOwner.set(contentField, contentValue);
            configCandidate = config;
            // Only a value of the MessageConfiguration record type is kept. Nil or any other value
            // sends control to the else branch, so a call with configProvided false always ends up
            // with the default record.
            isConfig = TypeChecker.checkIsType(configCandidate, ___init.$type$MessageConfiguration);
        case 1:
            if (isConfig) {
                configData = config;
                configMap = (MapValue) configData;
                configOwner = this;
                configField = "configuration";
                configOwner.set(configField, configMap);
            } else {
                // Builds a new record of the module's MessageConfiguration type and stores it as
                // the configuration.
                defaultConfiguration = new MessageConfiguration(___init.$type$MessageConfiguration);
                defaultConfigOwner = this;
                defaultConfigField = "configuration";
                defaultConfigOwner.set(defaultConfigField, defaultConfiguration);
            }
        case 2:
        case 3:
        case 4:
        case 5:
            createdCheckOwner = this;
            createdCheckField = "created";
            // The field is a primitive boolean, so the value read here is never null when it is
            // unboxed.
            isCreated = (Boolean) createdCheckOwner.get(createdCheckField);
            notCreated = !isCreated;
        case 6:
        case 7:
            // When created is true, construction ends here without creating the message.
            if (!notCreated) {
                return;
            }
            creator = this;
            creationData = data;
            creationResult = null;
        case 8:
        case 9:
            // state 9 is set before the call so that a resume repeats it. initCreation is reached
            // through call() with true marking data as supplied, and on that resume it pops its
            // own frame and continues from where it paused.
            state = 9;
            creator.call(strand, "initCreation", new Object[]{ creationData, true });
            // If initCreation yielded, its frame is already on the stack and this method's frame
            // is pushed after it. On resume this method pops first and initCreation pops next,
            // which keeps the stack order.
            if (strand.isYielded()) {
                break;
            }
            return;
        // States 10 to 17 mean nothing is left to run, so the method simply returns.
        case 10:
        case 11:
        case 12:
        case 13:
        case 14:
        case 15:
        case 16:
        case 17:
            return;
        default:
            break;
        }

        // Save the locals so the strand can resume from this state
        Message___initFrame frame = new Message___initFrame();
        frame._2 = session;
        frame._syn0 = sessionProvided;
        frame._3 = data;
        frame._syn1 = dataProvided;
        frame._4 = config;
        frame._syn2 = configProvided;
        frame._5 = defaultConfig;
        frame._6 = nilConfig;
        frame._7 = textType;
        frame._8 = textTypeCast;
        frame._9 = textLiteral;
        frame._10 = typeOwner;
        frame._11 = typeField;
        frame._12 = createdValue;
        frame._13 = createdOwner;
        frame._14 = createdField;
        frame._15 = sessionValue;
        frame._16 = sessionOwner;
        frame._17 = sessionField;
        frame._18 = contentValue;
        frame._19 = contentData;
        frame._20 = contentOwner;
        frame._21 = contentField;
        frame._22 = isConfig;
        frame._23 = configCandidate;
        frame._24 = configMap;
        frame._25 = configData;
        frame._26 = configOwner;
        frame._27 = configField;
        frame._28 = defaultConfiguration;
        frame._29 = defaultConfigOwner;
        frame._30 = defaultConfigField;
        frame._31 = isCreated;
        frame._32 = createdCheckOwner;
        frame._33 = createdCheckField;
        frame._34 = notCreated;
        frame._35 = creator;
        frame._36 = creationData;
        frame._37 = creationResult;
        frame._38 = unusedTemp;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Creates the object for the given object type. The fields keep their Java defaults (null, or
     * false for created) until __init sets them.
     */
    public Message(BObjectType type) {
        super(type);
    }

    /**
     * Dispatches Ballerina method calls by name and unboxes the argument array, in which each real
     * argument is followed by its Boolean supplied flag. For methods backed by an extern, a strand
     * that is blocked on the extern is resuming after it finished. The flag is then cleared and
     * strand.returnValue is returned, or null for methods with no result, instead of running the
     * method again.
     */
    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
        case "__init":
            this.__init(strand, (ObjectValue) args[0], (Boolean) args[1], args[2], (Boolean) args[3], args[4], (Boolean) args[5]);
            return null;
        case "createMessage":
            if (strand.isBlockedOnExtern()) {
                strand.blockedOnExtern = false;
                return null;
            } else {
                this.createMessage(strand, (ObjectValue) args[0], (Boolean) args[1], args[2], (Boolean) args[3], (MapValue) args[4], (Boolean) args[5]);
                return null;
            }
        case "putProperty":
            if (strand.isBlockedOnExtern()) {
                strand.blockedOnExtern = false;
                return null;
            } else {
                this.putProperty(strand, (String) args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
                return null;
            }
        case "getBodySize":
            if (strand.isBlockedOnExtern()) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            } else {
                return this.getBodySize(strand);
            }
        // initCreation, getPayload, getConfig and __init handle resumes themselves through their
        // own frames, so they are always called directly.
        case "initCreation":
            this.initCreation(strand, args[0], (Boolean) args[1]);
            return null;
        case "getType":
            if (strand.isBlockedOnExtern()) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            } else {
                return this.getType(strand);
            }
        case "getPayload":
            return this.getPayload(strand);
        case "getConfig":
            return this.getConfig(strand);
        case "saveToWritableByteChannel":
            if (strand.isBlockedOnExtern()) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            } else {
                return this.saveToWritableByteChannel(strand, (ObjectValue) args[0], (Boolean) args[1]);
            }
        case "acknowledge":
            if (strand.isBlockedOnExtern()) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            } else {
                return this.acknowledge(strand);
            }
        case "getProperty":
            if (strand.isBlockedOnExtern()) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            } else {
                return this.getProperty(strand, (String) args[0], (Boolean) args[1]);
            }
        }
        // An unknown name throws a runtime exception, as it does in get and set.
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    /**
     * Maps the Ballerina field names to the Java fields. created comes back boxed as a Boolean.
     */
    @Override
    public Object get(String name) {
        switch (name) {
        case "messageType":
            return this.messageType;
        case "content":
            return this.content;
        case "created":
            return this.created;
        case "configuration":
            return this.configuration;
        case "session":
            return this.session;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    /**
     * Writes a field by name. checkFieldUpdate runs on the new value before any field changes, and
     * names other than the five fields throw.
     */
    @Override
    public void set(String name, Object value) {
        checkFieldUpdate(name, value);
        switch (name) {
        case "messageType":
            this.messageType = value;
            return;
        case "content":
            this.content = value;
            return;
        case "created":
            // A null value for created throws a NullPointerException on unboxing. configuration
            // and session must be a MapValue and an ObjectValue, or the cast fails.
            this.created = (Boolean) value;
            return;
        case "configuration":
            this.configuration = (MapValue) value;
            return;
        case "session":
            this.session = (ObjectValue) value;
            return;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

}
