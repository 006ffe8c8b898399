package unnamed;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;
import com.googlecode.protobuf.format.JsonFormat;
import com.googlecode.protobuf.format.util.TextUtils;

import java.io.IOException;

/**
 * [JSON]解析和格式化转换工具.
 */
public class JsonUtils extends JsonFormat {

    /**
     * 输出时把字段名 id、rev 写成 _id、_rev。
     */
    public static class IdRenamingGenerator extends JsonGenerator {

        public IdRenamingGenerator(final Appendable output) {
            super(output);
        }

        @Override
        public void print(final CharSequence text) throws IOException {
            if ("id".equals(text)) {
                super.print("_id");
            } else if ("rev".equals(text)) {
                super.print("_rev");
            } else {
                super.print(text);
            }
        }
    }

    /**
     * 解析时把字段名 _id、_rev 读回 id、rev。
     */
    public static class IdRenamingTokenizer extends Tokenizer {

        public IdRenamingTokenizer(final CharSequence input) {
            super(input);
        }

        @Override
        public String consumeIdentifier() throws ParseException {
            final String name = super.consumeIdentifier();
            if ("_id".equals(name)) {
                return "id";
            } else {
                if ("_rev".equals(name)) {
                    return "rev";
                }
            }

            return name;
        }
    }

    /**
     * 转[JSON]格式化字符串，[UnknownFieldSet]
     */
    public static String toJsonString(final UnknownFieldSet fields) {
        try {
            final StringBuilder text = new StringBuilder();
            printUnknownFields(fields, text);
            return text.toString();
        } catch (final IOException e) {
            throw new RuntimeException(
                    "Writing to a StringBuilder threw an IOException (should " +
                            "never happen).", e);
        }
    }

    public static void mergeFrom(final Readable input, final ExtensionRegistry extensionRegistry,
                                 final Message.Builder builder) throws IOException {
        mergeJson(TextUtils.toStringBuilder(input), extensionRegistry, builder);
    }

    public static void mergeFrom(final CharSequence input, final Message.Builder builder) throws ParseException {
        mergeJson(input, ExtensionRegistry.getEmptyRegistry(), builder);
    }

    public static void printMessage(final Message message, final Appendable output) throws IOException {
        final JsonGenerator generator = new IdRenamingGenerator(output);

        // begin object
        generator.print("{");

        // content
        new JsonUtils().print(message, generator);

        // end object
        generator.print("}");
    }

    public static String toJsonString(final Message message) {
        try {
            final StringBuilder text = new StringBuilder();
            printMessage(message, text);
            return text.toString();
        } catch (final IOException e) {
            throw new RuntimeException(
                    "Writing to a StringBuilder threw an IOException (should never happen).",
                    e);
        }
    }

    /**
     * 转[JSON]格式化字符串，[UnknownFieldSet]
     */
    public static void printUnknownFields(final UnknownFieldSet unknownFields, final Appendable output)
            throws IOException {
        final JsonGenerator generator = new IdRenamingGenerator(output);

        // begin object
        generator.print("{");

        // content
        new JsonUtils().printUnknownFields(unknownFields, generator);

        // end object
        generator.print("}");
    }

    public static void mergeFrom(final Readable input, final Message.Builder builder) throws IOException {
        mergeFrom(input, ExtensionRegistry.getEmptyRegistry(), builder);
    }

    public static void mergeJson(final CharSequence input, final ExtensionRegistry extensionRegistry,
                                 final Message.Builder builder) throws ParseException {
        final Tokenizer tokenizer = new IdRenamingTokenizer(input);

        tokenizer.consume("{");

        while (!tokenizer.tryConsume("}")) {
            new JsonUtils().mergeField(tokenizer, extensionRegistry, builder);
        }
    }

}
