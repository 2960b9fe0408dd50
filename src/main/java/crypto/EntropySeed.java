package crypto;

import com.itextpdf.text.pdf.crypto.ARCFOUREncryption;

public abstract class EntropySeed {

    public static final ARCFOUREncryption seeder = new ARCFOUREncryption();

    // Seeds the mixer with the current time and the free memory.
    static {
        // Runs once, on class load, and seeds with a string of the form "<millis>+<freeMemory>".
        final StringBuilder sb = new StringBuilder();
        sb.append(System.currentTimeMillis());
        sb.append("+");
        sb.append(Runtime.getRuntime().freeMemory());

        byte[] seedBytes;

        seedBytes = sb.toString().getBytes();
        seeder.prepareARCFOURKey(seedBytes, 0, seedBytes.length);
    }
}
