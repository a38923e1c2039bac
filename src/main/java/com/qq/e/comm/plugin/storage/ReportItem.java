/*
 * Holds one stored log record: its row id, its content string and a time. The store's factory uses
 * the id-and-content constructor. The other constructor takes content and a time and has no row
 * id. Each unset number is -1.
 */
package com.qq.e.comm.plugin.storage;

import com.common.decrypt_string;

public class ReportItem implements Record {

  private int id;
  private String content;
  private long time;

  public ReportItem(int id, String content) {
    this.id = id;
    this.content = content;
    // The store's factory supplies only id and content, so -1 marks the time as not set.
    this.time = -1L;
  }

  public ReportItem(String content, long y) {
    // -1 marks an item that carries no row id.
    this.id = -1;
    this.time = y;
    this.content = content;
  }

  @Override
  public long getTime() {
    return time;
  }

  @Override
  public String getContent() {
    return content;
  }

  @Override
  public int getId() {
    return id;
  }

  @Override
  public String toString() {
    // Builds a debug string: the simple class name, then decrypted fixed pieces placed before id,
    // time and content, then a closing quote and brace.
    return new StringBuilder(this.getClass().getSimpleName())
        .append(decrypt_string.decrypt(new int[]{55214, 213}))
        .append(decrypt_string.decrypt(new int[]{29887, 214, 219, 130}))
        .append(id)
        .append(decrypt_string.decrypt(new int[]{45243, 151, 155, 207, 210, 214, 222, 134}))
        .append(time)
        .append(decrypt_string.decrypt(new int[]{13844, 56, 52, 119, 123, 122, 96, 113, 122, 96, 41, 51}))
        .append(content)
        .append('\'')
        .append('}')
        .toString();
  }
}
