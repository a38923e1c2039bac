package com.valnezo

import com.common.decrypt_string

/**
 * Класс `AppUserConfig` представляет собой конфигурацию для приложения и пользователя.
 *
 * @property appKey Уникальный ключ приложения.
 * @property userId Идентификатор пользователя.
 */
data class AppUserConfig(
    /**
     * Уникальный ключ приложения.
     */
    val appKey: String,

    /**
     * Идентификатор пользователя, связанный с данной конфигурацией.
     */
    val userId: String
) {
    // Дополнительные свойства, которые могут быть установлены позже

    /**
     * Опциональный обратный вызов.
     */
    private var callback: ConfigWrapper? = null

    /**
     * Опциональный тег.
     */
    private var tag: String? = null

    /**
     * Флаг, указывающий, активирована ли данная конфигурация.
     */
    private var enabled = false

    /**
     * Опциональная метка.
     */
    private var label: String? = null

    /**
     * Метод для преобразования текущего объекта `AppUserConfig` в другой объект с
     * использованием определенного [AdRecordMapper].
     *
     * @param mapper Фабрика для преобразования [AppUserConfig] в целевой объект [T].
     * @return Преобразованный объект типа [T].
     */
    fun <T> transform(mapper: AdRecordMapper<AppUserConfig, T>): T = mapper.convert(this)

    /**
     * Устанавливает обратный вызов для этой конфигурации.
     *
     * @param callback Экземпляр обратного вызова.
     */
    fun setCallback(callback: ConfigWrapper?) {
        // The field is declared in the class body, not the constructor, so equals, hashCode and
        // copy ignore it. Two configs with the same appKey and userId compare equal whatever
        // callback they hold. Passing null clears an earlier callback.
        this.callback = callback
    }

    /**
     * Устанавливает тег для этой конфигурации.
     *
     * @param tag Опциональный тег.
     */
    fun setTag(tag: String?) {
        // Like callback, the tag is outside equals, hashCode and copy, so a copy starts with a
        // null tag.
        this.tag = tag
    }

    /**
     * Устанавливает состояние активности этой конфигурации.
     *
     * @param enabled Флаг, указывающий, активирована ли конфигурация.
     */
    fun setEnabled(enabled: Boolean) {
        // Starts as false until this is called. A copy() resets it to false because it is not a
        // constructor property.
        this.enabled = enabled
    }

    /**
     * Устанавливает метку для этой конфигурации.
     *
     * @param label Опциональная метка.
     */
    fun setLabel(label: String?) {
        // Not part of equality; copy() loses the label.
        this.label = label
    }

    /**
     * Проверяет, активирована ли конфигурация.
     *
     * @return `true`, если конфигурация активирована; в противном случае `false`.
     */
    fun isEnabled(): Boolean {
        return enabled
    }

    /**
     * Получает текущий обратный вызов конфигурации.
     *
     * @return Текущий экземпляр [ConfigWrapper] или `null`, если не установлен.
     */
    fun getCallback(): ConfigWrapper? {
        return callback
    }

    /**
     * Получает текущий тег конфигурации.
     *
     * @return Текущий тег или `null`, если не установлен.
     */
    fun getTag(): String? {
        return tag
    }

    /**
     * Получает текущую метку конфигурации.
     *
     * @return Текущая метка или `null`, если не установлена.
     */
    fun getLabel(): String? {
        return label
    }

    /**
     * Возвращает строковое представление объекта.
     *
     * @return Строка, представляющая текущий объект.
     */
    override fun toString(): String {
        // Only appKey and userId are printed. Callback, tag, enabled and label never appear in the
        // output.
        return StringBuilder(decrypt_string.decrypt(intArrayOf(46958, 39, 0, 7, 26, 45, 1, 0, 8, 7, 9, 70, 15, 30, 30, 37, 11, 23, 83))).append(appKey).append(decrypt_string.decrypt(intArrayOf(64964, 232, 228, 177, 183, 161, 182, 141, 160, 249))).append(userId).append(')').toString()
    }
}
