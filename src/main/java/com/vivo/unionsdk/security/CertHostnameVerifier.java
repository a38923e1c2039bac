/*
 * A HostnameVerifier that checks a peer certificate's subject alternative names against the
 * requested host. verify takes the session's first peer certificate and verifyHostname classifies
 * the host with HOST_PATTERN. Hosts matching the pattern are compared against IP entries (type 7);
 * all others go through matchHostname against DNS entries (type 2). matchHostname normalises
 * trailing dots and case and allows one leading wildcard covering a single label. strictWildcard
 * is the only state, fixed at construction, and additionally requires a dot in the wildcard
 * pattern's suffix.
 */
package com.vivo.unionsdk.security;

import com.common.decrypt_string;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public final class CertHostnameVerifier implements HostnameVerifier {

    private static final Pattern HOST_PATTERN = Pattern.compile(
            decrypt_string.decrypt(new int[]{2203,179,192,171,182,162,250,182,253,218,182,221,198,177,161,192,171,182,162,250,182,253,218,182,221,161,181,198,177,178,231,179,192,199,255,181,198,176,178})
    );

    private final boolean strictWildcard;

    public CertHostnameVerifier(boolean strictWildcard) {
        this.strictWildcard = strictWildcard;
    }

    /**
     * matches() needs the whole string to fit the pattern, and a match sends the host down the IP
     * path.
     */
    public static boolean isIpAddress(String host) {
        return HOST_PATTERN.matcher(host).matches();
    }

    /**
     * Rejects null and any character at or below space (controls and space) or at or above 0x7F
     * (DEL and non-ASCII). An empty string returns true.
     */
    public static boolean isValidHostname(String hostname) {
        if (hostname == null) return false;
        for (char c : hostname.toCharArray()) {
            if (c <= ' ' || c >= 0x7F) return false;
        }
        return true;
    }

    /**
     * Each entry is a list whose first element is the type and whose second is the value. Entries
     * that are null, shorter than two, of another type or with a null value are skipped. A
     * certificate with no alternative names, or one that fails to parse, yields an empty list, so
     * nothing matches.
     */
    private static List<String> getSubjectAltNames(X509Certificate cert, int type) {
        List<String> result = new ArrayList<>();
        try {
            Collection<List<?>> altNames = cert.getSubjectAlternativeNames();
            if (altNames == null) return Collections.emptyList();
            for (List<?> altName : altNames) {
                if (altName == null) continue;
                if (altName.size() < 2) continue;
                Integer altNameType = (Integer) altName.get(0);
                if (altNameType == null) continue;
                if (altNameType != type) continue;
                String altNameValue = (String) altName.get(1);
                if (altNameValue != null) result.add(altNameValue);
            }
            return result;
        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
    }

    /**
     * The host is compared textually, ignoring case, against each IP entry; the first equal entry
     * wins.
     */
    private boolean matchIpSan(String host, X509Certificate cert) {
        List<String> oomAlts = getSubjectAltNames(cert, 7);
        int length = oomAlts.size();
        for (int i = 0; i < length; i++) {
            if (host.equalsIgnoreCase(oomAlts.get(i))) return true;
        }
        return false;
    }

    /**
     * Steps run in order: reject empty or badly edged names, append '.' to both sides so
     * trailing-dot forms compare alike, check the pattern's characters, and lowercase the pattern.
     * The host is lowercased by matchDnsSan. Patterns without the decoded wildcard marker must
     * equal the host exactly.
     */
    private boolean matchHostname(String acquiredHostname, String pattern) {
        if (acquiredHostname == null || acquiredHostname.length() == 0) return false;
        String edgeMark = decrypt_string.decrypt(new int[]{2713,183});
        String badTail = decrypt_string.decrypt(new int[]{54836,26,26});
        if (acquiredHostname.startsWith(edgeMark)
                || acquiredHostname.endsWith(badTail)) return false;
        if (pattern == null || pattern.length() == 0) return false;
        if (pattern.startsWith(edgeMark)
                || pattern.endsWith(badTail)) return false;
        if (!acquiredHostname.endsWith(edgeMark)) acquiredHostname += '.';
        if (!pattern.endsWith(edgeMark)) pattern += '.';
        if (!isValidHostname(pattern)) return false;
        pattern = pattern.toLowerCase(Locale.US);
        if (!pattern.contains(decrypt_string.decrypt(new int[]{29076,190}))) return acquiredHostname.equals(pattern);
        String requiredPrefix = decrypt_string.decrypt(new int[]{62549,127,123});
        // A wildcard is accepted only as the decoded leading prefix; any '*' from index 1 onward
        // rejects the pattern.
        if (!pattern.startsWith(requiredPrefix)
                || pattern.indexOf('*', 1) != -1) return false;
        // A host shorter than the pattern cannot cover it, and a pattern that is only the prefix
        // has no suffix to compare.
        if (acquiredHostname.length() < pattern.length()) return false;
        if (requiredPrefix.equals(pattern)) return false;
        if (strictWildcard) {
            // Under strict mode, the text between the prefix and the final '.' must itself contain
            // a '.', so the wildcard never sits directly over a single top-level label.
            String patternSub = pattern.substring(2, pattern.length() - 1);
            if (patternSub.indexOf('.') < 0) return false;
        }
        // hostSubSub drops only the pattern's first character, so the host must end with
        // everything after the wildcard.
        String hostSubSub = pattern.substring(1);
        if (!acquiredHostname.endsWith(hostSubSub)) return false;
        // The part matched by the wildcard must not span more than one label
        int nonWildcardHostOom =
                acquiredHostname.length() - hostSubSub.length();
        // nonWildcardHostOom is the length of the host part the wildcard stands for. If that part
        // is empty the match holds; otherwise it must contain no '.'. For example, a part of "a"
        // passes while "a.b" fails.
        return nonWildcardHostOom <= 0
                || acquiredHostname.lastIndexOf('.', nonWildcardHostOom - 1)
                == -1;
    }

    /**
     * The host is validated and lowercased once before the loop; any DNS entry that matches is
     * enough.
     */
    private boolean matchDnsSan(String host, X509Certificate cert) {
        if (!isValidHostname(host)) return false;
        host = host.toLowerCase(Locale.US);
        List<String> oomAlts = getSubjectAltNames(cert, 2);
        int length = oomAlts.size();
        for (int i = 0; i < length; i++) {
            if (matchHostname(host, oomAlts.get(i))) return true;
        }
        return false;
    }

    /**
     * Public so callers can check a certificate without an SSLSession.
     */
    public boolean verifyHostname(String hostname, X509Certificate cert) {
        return isIpAddress(hostname)
                ? matchIpSan(hostname, cert)
                : matchDnsSan(hostname, cert);
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        try {
            return verifyHostname(hostname, (X509Certificate)
                    session.getPeerCertificates()[0]);
        } catch (SSLException e) {
            return false;
        }
    }

}
