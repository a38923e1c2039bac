/*
 * Serializable holder for account, role, server, order and payment details. Twelve String setters
 * first pass their value through checkValue: token, user name, role name, order ID, callback and
 * notify URLs, subject, description, password, channel, product name and nickname. checkValue logs
 * an error when the value is null, and the value is stored anyway. The int and boolean setters and
 * setExtra store their value directly. toDebugString joins every field, token and password
 * included, into one labelled string.
 */
package app.login.sdk;

import com.common.decrypt_string;

import java.io.Serializable;

public class UserInfo implements Serializable {

    /**
     * Fixed serial version. Instances serialized under it stay readable while the field layout
     * stays compatible, and changing the number makes earlier serialized data fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 12L;

    /**
     * Primitive fields start at 0 until set, and no setter limits their range.
     */
    private int status;
    private int zoneId;
    private int roleId;
    private int serverId;
    private int vipLevel;
    private int level;
    private int money;

    /**
     * String fields start as null; because checked setters still assign null, every getter here
     * may return null.
     */
    private String token;
    private String password;
    private String userName;
    private String nickname;

    private String orderId;
    private String subject;
    private String productName;
    private String description;
    private String roleName;
    private String channel;

    /**
     * The URL fields are stored as given; their setters check only for null, not for URL format.
     */
    private String callbackUrl;
    private String notifyUrl;

    /**
     * payType is stored without any range check.
     */
    private int payType;
    private String extra;
    /**
     * Starts false until setVerified is called.
     */
    private boolean verified;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getZoneId() {
        return zoneId;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        // checkValue runs before the assignment and never throws, so a null token is logged and
        // then stored; the second argument is the text appended to the logged message.
        checkValue(token, decrypt_string.decrypt(new int[] { 6240, 16, 18, 15, 4, 21, 3, 20, 36, 5, 19, 3, 64, 9, 19, 64, 14, 21, 12, 12 }));
        this.token = token;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        // Same pattern as setToken: a null user name produces one log line and is still assigned.
        checkValue(userName, decrypt_string.decrypt(new int[] { 14622, 109, 123, 108, 104, 123, 108, 80, 127, 115, 123, 62, 119, 109, 62, 112, 107, 114, 114 }));
        this.userName = userName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        // Null is logged but not rejected, so getRoleName can return null afterwards.
        checkValue(roleName, decrypt_string.decrypt(new int[] { 40700, 140, 142, 147, 152, 137, 159, 136, 178, 157, 145, 153, 220, 149, 143, 220, 146, 137, 144, 144 }));
        this.roleName = roleName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        // The order ID goes through the same null-only check; an empty string passes without a log
        // line.
        checkValue(orderId, decrypt_string.decrypt(new int[] { 54075, 73, 84, 87, 94, 117, 90, 86, 94, 27, 82, 72, 27, 85, 78, 87, 87 }));
        this.orderId = orderId;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        checkValue(callbackUrl, decrypt_string.decrypt(new int[] { 11514, 136, 159, 151, 155, 136, 145, 218, 147, 137, 218, 148, 143, 150, 150 }));
        this.callbackUrl = callbackUrl;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        // Any int is accepted here, including negative values and 0.
        this.level = level;
    }

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        // The notify URL is checked only for null before it is stored.
        checkValue(notifyUrl, decrypt_string.decrypt(new int[] { 53095, 2, 31, 19, 2, 9, 20, 14, 8, 9, 71, 14, 20, 71, 9, 18, 11, 11 }));
        this.notifyUrl = notifyUrl;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        checkValue(subject, decrypt_string.decrypt(new int[] { 12348, 83, 78, 88, 89, 78, 117, 120, 28, 85, 79, 28, 82, 73, 80, 80 }));
        this.subject = subject;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        // money is an int with no unit or bound enforced here.
        this.money = money;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        // The description is logged when null and stored either way.
        checkValue(description, decrypt_string.decrypt(new int[] { 46533, 181, 164, 188, 139, 170, 177, 172, 163, 188, 144, 183, 169, 229, 172, 182, 229, 171, 176, 169, 169 }));
        this.description = description;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        // The password is held as a plain String field and, like the others, is assigned even when
        // null.
        checkValue(password, decrypt_string.decrypt(new int[] { 52581, 23, 10, 9, 0, 44, 1, 69, 12, 22, 69, 11, 16, 9, 9 }));
        this.password = password;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        // A null channel is logged before assignment and does not stop it.
        checkValue(channel, decrypt_string.decrypt(new int[] { 48211, 37, 58, 35, 115, 58, 32, 115, 61, 38, 63, 63 }));
        this.channel = channel;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        // The product name follows the same log-then-assign pattern.
        checkValue(productName, decrypt_string.decrypt(new int[] { 65436, 236, 238, 243, 248, 233, 255, 232, 213, 248, 188, 245, 239, 188, 242, 233, 240, 240 }));
        this.productName = productName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        // A null nickname is logged and then stored.
        checkValue(nickname, decrypt_string.decrypt(new int[] { 38197, 70, 80, 71, 67, 80, 71, 124, 81, 21, 92, 70, 21, 91, 64, 89, 89 }));
        this.nickname = nickname;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        // extra skips the null check that the other String setters apply.
        this.extra = extra;
    }

    public String toDebugString() {
        // Builds the result by plain concatenation in a fixed field order, each value preceded by
        // its own label string. Null Strings render as "null", ints in decimal, and the boolean as
        // true or false. For example, with only level set to 3, the level segment ends in 3 while
        // every unset String segment shows null.
        return decrypt_string.decrypt(new int[] { 64137, 106406, 111697, 108875, 106489, 66963, 131, 169, 249, 251, 230, 237, 252, 234, 253, 192, 237, 180 }) + productName + decrypt_string.decrypt(new int[] { 52461, 231, 205, 157, 159, 130, 137, 152, 142, 153, 163, 140, 128, 136, 208 }) + roleName + decrypt_string.decrypt(new int[] { 52299, 65, 107, 59, 57, 36, 47, 62, 40, 63, 15, 46, 56, 40, 118 }) + token + decrypt_string.decrypt(new int[] { 21993, 227, 201, 153, 155, 128, 138, 140, 212 }) + payType + decrypt_string.decrypt(new int[] { 686, 164, 142, 220, 207, 218, 199, 193, 147 }) + roleId + decrypt_string.decrypt(new int[] { 56701, 119, 93, 31, 8, 4, 51, 8, 16, 64 }) + serverId + decrypt_string.decrypt(new int[] { 56164, 110, 68, 7, 11, 13, 10, 42, 17, 9, 89 }) + vipLevel + decrypt_string.decrypt(new int[] { 34667, 97, 75, 24, 14, 25, 29, 14, 25, 34, 15, 86 }) + nickname + decrypt_string.decrypt(new int[] { 5800, 162, 136, 219, 205, 218, 222, 205, 218, 230, 201, 197, 205, 149 }) + userName + decrypt_string.decrypt(new int[] { 19790, 68, 110, 60, 33, 34, 43, 7, 42, 115 }) + password + decrypt_string.decrypt(new int[] { 60796, 118, 92, 14, 19, 16, 25, 50, 29, 17, 25, 65 }) + orderId + decrypt_string.decrypt(new int[] { 39823, 133, 175, 253, 224, 227, 234, 195, 234, 249, 234, 227, 178 }) + status + decrypt_string.decrypt(new int[] { 26900, 30, 52, 100, 117, 109, 90, 123, 96, 125, 114, 109, 65, 102, 120, 41 }) + description + decrypt_string.decrypt(new int[] { 37833, 195, 233, 191, 160, 185, 244 }) + channel + decrypt_string.decrypt(new int[] { 18302, 116, 94, 17, 12, 26, 27, 12, 55, 58, 67 }) + subject + decrypt_string.decrypt(new int[] { 26970, 80, 122, 63, 34, 46, 63, 52, 41, 51, 53, 52, 103 }) + notifyUrl + decrypt_string.decrypt(new int[] { 20892, 150, 188, 236, 253, 229, 200, 229, 236, 249, 161 }) + zoneId + decrypt_string.decrypt(new int[] { 41095, 141, 167, 247, 230, 254, 215, 235, 230, 243, 225, 232, 245, 234, 186 }) + level + decrypt_string.decrypt(new int[] { 4079, 229, 207, 159, 142, 150, 162, 128, 139, 138, 131, 210 }) + money + decrypt_string.decrypt(new int[] { 18637, 199, 237, 164, 190, 131, 168, 186, 157, 172, 180, 240 }) + verified + decrypt_string.decrypt(new int[] { 58547, 185, 147, 208, 195, 252, 193, 215, 214, 193, 250, 215, 142 }) + extra;
    }

    // 值为空时记录错误信息，不中断赋值
    private void checkValue(String value, String key) {
        // Only null triggers logging; an empty string passes silently.
        if (value == null) {
            // The message is a fixed prefix followed by the key passed in.
            final String message = new StringBuilder().append(decrypt_string.decrypt(new int[] { 26630, 99, 116, 116, 105, 116, 60 })).append(key).toString();
            try {
                // The Throwable is thrown and caught on the spot, so only its message reaches the
                // logger and nothing propagates back to the setter.
                throw new Throwable(message);
            } catch (Throwable e) {
                // The logger is reached through its getInstance accessor, and once this returns
                // the calling setter goes on to assign the value.
                SdkLogger.getInstance().logError(e.getMessage());
            }
        }
    }
}
