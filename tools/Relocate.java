// Makes kotlin-android-extensions (built for kotlin-compiler-embeddable) load in kotlin-maven-plugin's unshaded compiler:
// rewrites org.jetbrains.kotlin.com.intellij -> com.intellij in every class file's constant pool, and turns the
// registrar's "no longer supported" ERROR into a WARNING.  usage: java tools/Relocate.java IN.jar OUT.jar
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.zip.*;

/**
 * Copies every entry of the input jar to the output jar in the same order, with only the entry
 * name carried over. Class files pass through patch, which walks the constant pool and rewrites
 * its UTF-8 constants: the package prefix is shortened in both slash and dot forms. Only in the
 * registrar's Companion class is an exact "ERROR" constant changed to "WARNING". All other bytes
 * are copied as they are.
 */
public class Relocate {
    public static void main(String[] args) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] b = in.readAllBytes();
                if (e.getName().endsWith(".class")) b = patch(b, e.getName().endsWith("AndroidComponentRegistrar$Companion.class"));
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(b);
            }
        }
    }

    static byte[] patch(byte[] b, boolean severity) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // Copies the 4-byte magic number and the two 2-byte version fields.
        out.write(in.readNBytes(8));
        // The pool count is one more than the number of slots, so the loop runs from index 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1 -> {
                    // ISO-8859-1 maps each byte to one char, so non-ASCII modified-UTF-8 bytes
                    // survive the round trip. Because the string can get shorter, the length is
                    // rewritten; removing "org/jetbrains/kotlin/" drops 21 bytes.
                    String s = new String(in.readNBytes(in.readUnsignedShort()), StandardCharsets.ISO_8859_1)
                            .replace("org/jetbrains/kotlin/com/intellij/", "com/intellij/")
                            .replace("org.jetbrains.kotlin.com.intellij.", "com.intellij.");
                    if (severity && s.equals("ERROR")) s = "WARNING";
                    byte[] v = s.getBytes(StandardCharsets.ISO_8859_1);
                    out.writeShort(v.length);
                    out.write(v);
                }
                case 3, 4, 9, 10, 11, 12, 17, 18 -> out.write(in.readNBytes(4));
                // Long and double constants take two pool slots, so the index skips one.
                case 5, 6 -> { out.write(in.readNBytes(8)); i++; }
                case 7, 8, 16, 19, 20 -> out.write(in.readNBytes(2));
                case 15 -> out.write(in.readNBytes(3));
                default -> throw new IOException("constant pool tag " + tag);
            }
        }
        // Entries keep their pool indices, so the fields, methods and attributes that refer to
        // them can be copied unchanged.
        out.write(in.readAllBytes());
        return bytes.toByteArray();
    }
}
