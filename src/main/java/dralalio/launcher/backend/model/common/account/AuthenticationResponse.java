/*
 * Holds a sign-in answer made of an account id and a session token, both nullable strings, plus a
 * boolean pro flag, with a kotlinx.serialization serializer for the three-element structure. The
 * descriptor fixes the indices as accountId 0, sessionToken 1 and pro 2. childSerializers,
 * deserialize and serialize all rely on that order, so it must not change in one place only.
 * Companion.serializer returns the shared $serializer instance.
 */
package dralalio.launcher.backend.model.common.account;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * The backend's answer to a sign-in: the account, its session token and whether it is paid.
 */
public final class AuthenticationResponse {
    /**
     * May be null, both when the input carries null and when the element is absent.
     */
    public final String accountId;
    public final String sessionToken;
    /**
     * False when the pro element is absent from the input, since deserialize starts it at false.
     */
    public final boolean pro;

    public AuthenticationResponse(String accountId, String sessionToken, boolean pro) {
        this.accountId = accountId;
        this.sessionToken = sessionToken;
        this.pro = pro;
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // 3 is the element count and must match the three addElement calls.
            descriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.account.AuthenticationResponse", INSTANCE, 3);
            descriptor.addElement("accountId", false);
            descriptor.addElement("sessionToken", false);
            descriptor.addElement("pro", false);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return new KSerializer[0];
        }

        @Override
        public KSerializer[] childSerializers() {
            // Two nullable String serializers, then the Boolean serializer, matching indices 0, 1
            // and 2.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.serializer(kotlin.jvm.internal.BooleanCompanionObject.INSTANCE)};
        }

        @Override
        public Object deserialize(Decoder decoder) {
            CompositeDecoder structure = decoder.beginStructure(descriptor);
            String accountId = null;
            String sessionToken = null;
            boolean pro = false;
            while (true) {
                // Elements may arrive in any order, and an absent string stays null.
                int index = structure.decodeElementIndex(descriptor);
                if (index == CompositeDecoder.DECODE_DONE) {
                    break;
                }
                switch (index) {
                    case 0: accountId = (String) structure.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, accountId); break;
                    // The token read so far is passed back in as the previous value when the
                    // element repeats.
                    case 1: sessionToken = (String) structure.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, sessionToken); break;
                    case 2: pro = structure.decodeBooleanElement(descriptor, 2); break;
                    // Any index other than 0, 1 or 2 throws UnknownFieldException.
                    default: throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before the response is constructed.
            structure.endStructure(descriptor);
            return new AuthenticationResponse(accountId, sessionToken, pro);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Unchecked cast: a value of any other type throws ClassCastException.
            AuthenticationResponse item = (AuthenticationResponse) value;
            CompositeEncoder structure = encoder.beginStructure(descriptor);
            structure.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, item.accountId);
            structure.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, item.sessionToken);
            // pro is written as a plain boolean at index 2.
            structure.encodeBooleanElement(descriptor, 2, item.pro);
            structure.endStructure(descriptor);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final Companion Companion = new Companion();
}
