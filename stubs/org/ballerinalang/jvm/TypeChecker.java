/*
 * Stand-in for the host runtime's TypeChecker. It decides by a value's real type: string, int
 * (Long), float (Double), byte (Integer), boolean, nil, xml, and for maps, records, arrays, objects
 * and errors the type they were made with, compared with the target by structure and subtyping.
 */
package org.ballerinalang.jvm;

import java.util.Map;

import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BStructureType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.RefValue;
import org.ballerinalang.jvm.values.XMLValue;

public class TypeChecker {

    /**
     * The type of a value, or null for a Java object that is no value of the language.
     */
    public static BType getType(Object value) {
        if (value == null) {
            return BTypes.typeNull;
        } else if (value instanceof String) {
            return BTypes.typeString;
        } else if (value instanceof Long) {
            return BTypes.typeInt;
        } else if (value instanceof Double) {
            return BTypes.typeFloat;
        } else if (value instanceof Integer) {
            return BTypes.typeByte;
        } else if (value instanceof Boolean) {
            return BTypes.typeBoolean;
        } else if (value instanceof XMLValue) {
            return BTypes.typeXML;
        } else if (value instanceof RefValue) {
            return ((RefValue) value).getType();
        }
        return null;
    }

    public static boolean checkIsType(Object value, BType targetType) {
        switch (targetType.getTag()) {
            case BType.UNION:
                return ((BUnionType) targetType).getMemberTypes().stream().anyMatch(t -> checkIsType(value, t));
            case BType.FINITE:
                return ((BFiniteType) targetType).valueSpace.stream().anyMatch(v -> isEqual(v, value));
            default:
                return isSubtype(getType(value), targetType);
        }
    }

    public static Object checkCast(Object value, BType targetType) {
        if (checkIsType(value, targetType)) {
            return value;
        }
        MapValueImpl<String, Object> detail = new MapValueImpl<>(new BMapType(BTypes.typeAnydata));
        detail.put("message", "incompatible types: '" + getType(value) + "' cannot be cast to '" + targetType + "'");
        throw new ErrorValue(BTypes.typeError, "{ballerina}TypeCastError", detail);
    }

    public static long anyToInt(Object value) {
        if (value instanceof Number) {
            return value instanceof Double ? Math.round((Double) value) : ((Number) value).longValue();
        } else if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        throw new BLangRuntimeException("incompatible types: '" + getType(value) + "' cannot be converted to 'int'");
    }

    public static int anyToByte(Object value) {
        long number = anyToInt(value);
        if (number < 0 || number > 255) {
            throw new BLangRuntimeException("incompatible types: " + number + " cannot be converted to 'byte'");
        }
        return (int) number;
    }

    /**
     * Deep equality: maps by their entries, arrays by their elements, other values by value.
     */
    public static boolean isEqual(Object lhs, Object rhs) {
        if (lhs == rhs) {
            return true;
        } else if (lhs == null || rhs == null) {
            return false;
        } else if (lhs instanceof MapValue && rhs instanceof MapValue) {
            Map<?, ?> left = (Map<?, ?>) lhs;
            Map<?, ?> right = (Map<?, ?>) rhs;
            return left.size() == right.size() && left.entrySet().stream()
                    .allMatch(e -> right.containsKey(e.getKey()) && isEqual(e.getValue(), right.get(e.getKey())));
        } else if (lhs instanceof ArrayValue && rhs instanceof ArrayValue) {
            ArrayValue left = (ArrayValue) lhs;
            ArrayValue right = (ArrayValue) rhs;
            if (left.size() != right.size()) {
                return false;
            }
            for (long i = 0; i < left.size(); i++) {
                if (!isEqual(left.get(i), right.get(i))) {
                    return false;
                }
            }
            return true;
        } else if (lhs instanceof XMLValue) {
            return rhs instanceof XMLValue && lhs.toString().equals(rhs.toString());
        }
        return lhs.equals(rhs);
    }

    private static boolean isSubtype(BType source, BType target) {
        if (source == target) {
            return true;
        } else if (source == null) {
            return false;
        } else if (source.getTag() == BType.UNION) {
            return ((BUnionType) source).getMemberTypes().stream().allMatch(t -> isSubtype(t, target));
        } else if (source.getTag() == BType.FINITE) {
            return ((BFiniteType) source).valueSpace.stream().allMatch(v -> checkIsType(v, target));
        }
        switch (target.getTag()) {
            case BType.UNION:
                return ((BUnionType) target).getMemberTypes().stream().anyMatch(t -> isSubtype(source, t));
            case BType.FINITE:
                return false;
            case BType.ANY:
                return source.getTag() != BType.ERROR;
            case BType.ANYDATA:
                return isAnydata(source, false);
            case BType.JSON:
                return isAnydata(source, true);
            case BType.INT:
                return source.getTag() == BType.INT || source.getTag() == BType.BYTE;
            case BType.MAP:
                BType constraint = ((BMapType) target).getConstrainedType();
                if (source.getTag() == BType.MAP) {
                    return isSubtype(((BMapType) source).getConstrainedType(), constraint);
                }
                return source.getTag() == BType.RECORD && allFieldsAre((BRecordType) source, constraint);
            case BType.ARRAY:
                return source.getTag() == BType.ARRAY
                        && isSubtype(((BArrayType) source).getElementType(), ((BArrayType) target).getElementType());
            case BType.RECORD:
                return source.getTag() == BType.RECORD && isRecordSubtype((BRecordType) source, (BRecordType) target);
            case BType.OBJECT:
                return source.getTag() == BType.OBJECT && isObjectSubtype((BObjectType) source, (BObjectType) target);
            case BType.ERROR:
                return source.getTag() == BType.ERROR
                        && (target == BTypes.typeError || target.getName().equals(source.getName())
                        && target.getPackage().equals(source.getPackage()));
            default:
                return source.getTag() == target.getTag();
        }
    }

    /**
     * Whether a type is anydata or, with jsonOnly, json: simple values, and maps, arrays and
     * records of such. A byte is no json, so a byte[] is none either.
     */
    private static boolean isAnydata(BType type, boolean jsonOnly) {
        switch (type.getTag()) {
            case BType.STRING: case BType.INT: case BType.FLOAT: case BType.BOOLEAN: case BType.NULL: case BType.JSON:
                return true;
            case BType.BYTE: case BType.XML: case BType.ANYDATA:
                return !jsonOnly;
            case BType.MAP:
                return isAnydata(((BMapType) type).getConstrainedType(), jsonOnly);
            case BType.ARRAY:
                return isAnydata(((BArrayType) type).getElementType(), jsonOnly);
            case BType.RECORD:
                return allFieldsAre((BRecordType) type, jsonOnly ? BTypes.typeJSON : BTypes.typeAnydata);
            case BType.UNION:
                return ((BUnionType) type).getMemberTypes().stream().allMatch(t -> isAnydata(t, jsonOnly));
            case BType.FINITE:
                return ((BFiniteType) type).valueSpace.stream().allMatch(v -> isAnydata(getType(v), jsonOnly));
            default:
                return false;
        }
    }

    private static boolean allFieldsAre(BRecordType record, BType type) {
        return record.getFields().values().stream().allMatch(f -> isSubtype(f.type, type))
                && (record.restFieldType == null || isSubtype(record.restFieldType, type));
    }

    /**
     * Every field of the target stands in the source with a subtype; a closed target admits no
     * other field.
     */
    private static boolean isRecordSubtype(BRecordType source, BRecordType target) {
        if (!hasFieldsOf(source, target)) {
            return false;
        }
        if (target.restFieldType == null) {
            return source.restFieldType == null && target.getFields().keySet().containsAll(source.getFields().keySet());
        }
        return source.getFields().entrySet().stream()
                .filter(e -> !target.getFields().containsKey(e.getKey()))
                .allMatch(e -> isSubtype(e.getValue().type, target.restFieldType))
                && (source.restFieldType == null || isSubtype(source.restFieldType, target.restFieldType));
    }

    /**
     * Every field and method of the target stands in the source.
     */
    private static boolean isObjectSubtype(BObjectType source, BObjectType target) {
        if (!hasFieldsOf(source, target)) {
            return false;
        }
        for (AttachedFunction function : target.getAttachedFunctions()) {
            boolean found = false;
            for (AttachedFunction candidate : source.getAttachedFunctions()) {
                found |= candidate.funcName.equals(function.funcName);
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    private static boolean hasFieldsOf(BStructureType source, BStructureType target) {
        for (BField field : target.getFields().values()) {
            BField sourceField = source.getFields().get(field.name);
            if (sourceField == null || !isSubtype(sourceField.type, field.type)) {
                return false;
            }
        }
        return true;
    }
}
