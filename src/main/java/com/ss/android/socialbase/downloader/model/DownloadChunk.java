/*
 * Holds one byte range of a download: an index, a starting position kept in startTime, an atomic
 * downloaded-bytes counter, an end offset, a length, a status and an atomic chunk status, plus
 * optional parent and child links. Instances come from Builder, from a database Cursor or from a
 * Parcel, and are written back through bindToStatement, toContentValues or writeToParcel. A chunk
 * whose chunk status is -1 and that has no children can be split by splitIntoChunks into children
 * that point back to it. After a split, getCurrentOffset, isStalled, isNextReady and
 * getNextStartOffset read progress across siblings through the parent's shared child list.
 */
package com.ss.android.socialbase.downloader.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.socialbase.downloader.z.u;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class DownloadChunk implements Parcelable {

    private static final String TAG = DownloadChunk.class.getSimpleName();


    private int index;
    private long startTime;
    private long endOffset;
    /**
     * Progress position of this chunk; getCurrentOffset returns it directly whenever the chunk has
     * no children, or is not in the not-started state.
     */
    private AtomicLong downloadedBytes;
    private long length;
    private int status;
    /**
     * Snapshot of getCurrentOffset taken by updateLastActive; getRemainingLength and isStalled
     * measure progress from it instead of from startTime.
     */
    private long lastActive;
    private DownloadChunk parent;
    /**
     * -1 marks the not-started state tested by isNotStarted and isHostChunk; setParent overwrites
     * it with the parent's status.
     */
    private AtomicInteger chunkStatus;
    private List<DownloadChunk> children;
    private com.ss.android.socialbase.downloader.lb.f listener;
    /**
     * Running 1-based SQLite parameter position, reset to 0 at the start of every bindToStatement
     * call.
     */
    private int bindIndex;
    private boolean finished;
    private AtomicBoolean paused;
    /**
     * -1 means no reused offset; hasReusedOffset treats any value of 0 or more as set.
     */
    private long reusedOffset = -1;

    /**
     * Called from setListener, so remaining-length and stall checks count progress from the moment
     * a listener is attached.
     */
    public void updateLastActive() {
        lastActive = getCurrentOffset();
    }

    /**
     * The builder values are mapped crosswise: builder endTime becomes downloadedBytes, builder
     * startOffset becomes endOffset, and builder endOffset becomes lastActive. A null builder
     * returns early and leaves the atomic fields null, which the null-checking getters report as
     * 0, -1 and false.
     */
    private DownloadChunk(Builder builder) {
        if(builder == null){
            return;
        }
        this.index = Builder.getIndex(builder);
        this.startTime = Builder.getStartTime(builder);
        this.downloadedBytes = new AtomicLong(Builder.getEndTime(builder));
        this.endOffset = Builder.getStartOffset(builder);
        this.length = Builder.getChunkLength(builder);
        this.status = Builder.getStatus(builder);
        this.lastActive = Builder.getEndOffset(builder);
        this.chunkStatus = new AtomicInteger(-1);
        // Runs after chunkStatus is set to -1, so a non-null parent replaces that -1 with the
        // parent's status.
        setParent(Builder.getParent(builder));
        paused = new AtomicBoolean(false);
    }

    /**
     * True only for a child chunk, i.e. one created with or given a parent.
     */
    public boolean needsOffsetReport() {
        return parent != null;
    }

    public boolean hasReusedOffset() {
        return reusedOffset >= 0;
    }

    public long getReusedOffset() {
        return reusedOffset;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setStatus(int status){
        this.status = status;
    }

    public void setIndex(int index){
        this.index = index;
    }

    /**
     * Collects construction values; its static getters exist only so the private DownloadChunk
     * constructor can read them, using the crosswise mapping described there.
     */
    public static class Builder{

        private int index;
        private long startTime;
        private long endOffset;
        private long endTime;
        private long chunkLength;
        private long startOffset;
        private DownloadChunk parent;
        private int status;

        public Builder(int index){
            this.index = index;
        }

        public static long getChunkLength(Builder builder){
            return builder.chunkLength;
        }

        public static long getStartTime(Builder builder){
            return builder.startTime;
        }

        public static long getStartOffset(Builder builder){
            return builder.startOffset;
        }

        public static DownloadChunk getParent(Builder builder){
            return builder.parent;
        }

        public static int getStatus(Builder builder){
            return builder.status;
        }

        public static int getIndex(Builder builder){
            return builder.index;
        }

        public static long getEndOffset(Builder builder){
            return builder.endOffset;
        }

        public static long getEndTime(Builder builder){
            return builder.endTime;
        }

        public Builder setEndOffset(long endOffset){
            this.endOffset = endOffset;
            return this;
        }

        public Builder setEndTime(long endTime){
            this.endTime = endTime;
            return this;
        }

        public Builder setChunkLength(long chunkLength){
            this.chunkLength = chunkLength;
            return this;
        }

        public Builder setStartTime(long startTime){
           this.startTime = startTime;
           return this;
        }

        public Builder setStartOffset(long startOffset){
            this.startOffset = startOffset;
            return this;
        }

        public Builder setStatus(int status){
            this.status = status;
            return this;
        }

        public Builder setParent(DownloadChunk parent){
            this.parent = parent;
            return this;
        }

        public DownloadChunk build(){
            return new DownloadChunk(this);
        }
    }


    /**
     * With changeStatus true, this is length minus the progress made since lastActive. With
     * changeStatus false and no progress since lastActive, it is measured from startTime instead.
     * Example: length 100, startTime 0, lastActive 40, current 40 gives 100 with true and 60 with
     * false.
     */
    public long getRemainingLength(boolean changeStatus) {
        long current = getCurrentOffset();
        long remainingLength = length - (current - lastActive);
        if(!changeStatus && current == lastActive){
            remainingLength = length - (current - startTime);
        }
        // Builds a diagnostic line of length, current offset, lastActive and the computed result,
        // which u.f logs on the next statement.
        String remainingStr = com.common.decrypt_string.decrypt(new int[]{15582,189,177,176,170,187,176,170,146,187,176,185,170,182,228}) + length
                + com.common.decrypt_string.decrypt(new int[]{52022,22,85,67,68,121,80,80,69,83,66,12}) + getCurrentOffset()
                + com.common.decrypt_string.decrypt(new int[]{54838,22,89,90,82,121,80,80,69,83,66,12}) + lastActive
                + com.common.decrypt_string.decrypt(new int[]{12052,52,102,113,96,117,125,122,88,113,122,46}) + remainingLength;
        u.f(com.common.decrypt_string.decrypt(new int[]{17682,86,125,101,124,126,125,115,118,81,122,103,124,121}), remainingStr);
        // Progress beyond the chunk's length would give a negative value; it is clamped, so length
        // 10 with 15 bytes of progress returns 0.
        remainingLength = remainingLength < 0 ? 0 : remainingLength;
        return remainingLength;
    }

    /**
     * Creates the counter lazily, because the Cursor and Builder constructors can return early and
     * leave it null.
     */
    public void setDownloadedBytes(long bytes){
        if(downloadedBytes != null){
            downloadedBytes.set(bytes);
        } else{
            downloadedBytes = new AtomicLong(bytes);
        }
    }

    /**
     * Binds seven values to parameters 1 to 7 in this fixed order: index, status, startTime,
     * current offset, endOffset, length, chunk status. The order must match the placeholders of
     * the statement being prepared. clearBindings first drops the previous row's values. A null
     * statement makes this a no-op.
     */
    public void bindToStatement(SQLiteStatement statement){
        if(statement == null){
            return;
        }
        bindIndex = 0;
        statement.clearBindings();
        statement.bindLong(++bindIndex, index);
        statement.bindLong(++bindIndex, status);
        statement.bindLong(++bindIndex, startTime);
        statement.bindLong(++bindIndex, getCurrentOffset());
        statement.bindLong(++bindIndex, endOffset);
        statement.bindLong(++bindIndex, length);
        statement.bindLong(++bindIndex, getChunkStatus());

    }

    /**
     * Columns read with a getColumnIndex check of -1 fall back to defaults: downloaded bytes 0,
     * chunk status -1, and length stays 0. The first three columns and the end offset are read
     * without that check. Parent, children and listener stay null.
     */
    public DownloadChunk(Cursor in) {
        if(in == null){
            return;
        }
        index = in.getInt(in.getColumnIndex(com.common.decrypt_string.decrypt(new int[]{35789,146,164,169})));
        status = in.getInt(in.getColumnIndex(com.common.decrypt_string.decrypt(new int[]{15481,26,17,12,23,18,48,23,29,28,1})));
        startTime = in.getLong(in.getColumnIndex(com.common.decrypt_string.decrypt(new int[]{40099,208,215,194,209,215,236,197,197,208,198,215})));
        // This local variable shadows the index field, which was already assigned two lines
        // earlier.
        int index = in.getColumnIndex(com.common.decrypt_string.decrypt(new int[]{52307,48,38,33,28,53,53,32,54,39}));
        if(index != -1){
            downloadedBytes = new AtomicLong(in.getLong(index));
        } else{
           downloadedBytes = new AtomicLong(0);
        }

        endOffset = in.getLong(in.getColumnIndex(com.common.decrypt_string.decrypt(new int[]{51408,181,190,180,159,182,182,
                163,181,164})));
        index = in.getColumnIndex(com.common.decrypt_string.decrypt(new int[]{19729,121,126,98,101,82,
                121,100,127,122,88,127,117,116,105}));
        if(index != -1){
            chunkStatus = new AtomicInteger(in.getInt(index));
        } else{
            chunkStatus = new AtomicInteger(-1);
        }
        index = in.getColumnIndex(com.common.decrypt_string.decrypt(new int[]{35525,166,173,176,171,174,
                134,170,171,177,160,171,177,137,160,171}));
        if(index != -1){
            length = in.getLong(index);
        }
        paused = new AtomicBoolean(false);
    }

    public void setChunkStatus(int chunkStatus) {
        if(this.chunkStatus == null){
            this.chunkStatus = new AtomicInteger(chunkStatus);
        } else{
           this.chunkStatus.set(chunkStatus);
        }
    }

    /**
     * Also snapshots the current offset into lastActive, see updateLastActive.
     */
    public void setListener(com.ss.android.socialbase.downloader.lb.f listener) {
        this.listener = listener;
        updateLastActive();
    }

    /**
     * Pausing, and also unpausing, detaches the listener, so splitIntoChunks no longer notifies
     * it.
     */
    public void setPaused(boolean paused) {
        if(this.paused == null){
            this.paused = new AtomicBoolean(paused);
        } else{
            this.paused.set(paused);
        }
        this.listener = null;
    }

    public static final Creator<DownloadChunk> CREATOR = new Creator<DownloadChunk>() {
        @Override
        public DownloadChunk createFromParcel(Parcel in) {
            return new DownloadChunk(in);
        }

        @Override
        public DownloadChunk[] newArray(int size) {
            return new DownloadChunk[size];
        }
    };

    /**
     * Seven values are written in the same order that the Parcel constructor reads them. Parent,
     * children, lastActive, listener and paused are not written. Null counters are written as 0
     * and -1.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeLong(startTime);
        dest.writeLong(downloadedBytes != null ? downloadedBytes.get() : 0);
        dest.writeLong(endOffset);
        dest.writeLong(length);
        dest.writeInt(status);
        dest.writeInt(chunkStatus != null ? chunkStatus.get() : -1);
    }

    /**
     * paused is left null here, and isPaused reports that as false; lastActive starts at 0.
     */
    public DownloadChunk(Parcel in) {
        index = in.readInt();
        startTime = in.readLong();
        downloadedBytes = new AtomicLong(in.readLong());
        endOffset = in.readLong();
        length = in.readLong();
        status = in.readInt();
        chunkStatus = new AtomicInteger(in.readInt());
    }

    /**
     * Copies the parent's status into chunkStatus, so a child is in the not-started state only
     * when the parent's status is -1.
     */
    public void setParent(DownloadChunk parent) {
        this.parent = parent;
        if(parent != null){
           setChunkStatus(parent.getStatus());
        }
    }

    public void setChildren(List<DownloadChunk> children) {
        this.children = children;
    }

    public List<DownloadChunk> getChildren() {
        return children;
    }

    public long getStartTime(){
        return startTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    /**
     * Works only on a not-started chunk without children; otherwise it returns null.
     * equalPartCount must be positive, because a value of zero throws ArithmeticException in the
     * division. Example: position 0, length 300, end offset 299, 3 parts gives eqChunkLength 100
     * and children starting at 0, 100 and 200. The middle child ends at 199 and the last child
     * gets 299-200+1=100. The first child gets 300-200=100.
     */
    public List<DownloadChunk> splitIntoChunks(int equalPartCount, long chunkContentLength) {
        if (isNotStarted() && !hasChildren()) {
            List<DownloadChunk> list = new ArrayList<DownloadChunk>();
            long oldStartOffset = getDownloadedBytes();
            long totalRemained = getRemainingLength(true);
            // Integer division; a remainder is picked up by the last child, e.g. 301 bytes
            // remaining in 3 parts gives 100 per part, and 101 for the last through the else
            // branch.
            long eqChunkLength = totalRemained / equalPartCount;
            u.f(TAG, com.common.decrypt_string.decrypt(new int[]{35981,255,232,249,236,228,227,193,232,227,183}) + totalRemained
                    + com.common.decrypt_string.decrypt(new int[]{2561,33,101,104,119,104,101,100,66,105,116,111,106,71,110,115,83,100,116,114,100,33,98,105,116,111,106,82,104,123,100,59}) + eqChunkLength
                    + com.common.decrypt_string.decrypt(new int[]{57001,137,202,220,219,219,204,199,221,137,193,198,218,221,137,205,198,222,199,197,198,200,205,234,193,220,199,194,137,192,199,205,204,209,147}) + status);
            for (int i = 0; i < equalPartCount; i++) {
                // endTime is the child's start position; the builder turns it into the child's
                // downloadedBytes and lastActive, so each child begins with no progress.
                long startTime = 0l, startOffset = 0l, endOffset = 0l, endTime = oldStartOffset, chunkLength = 0l;
                if (i == 0) {
                    startTime = getStartTime();
                    endOffset = oldStartOffset + eqChunkLength - 1;
                    chunkLength = eqChunkLength;
                } else if (i == equalPartCount - 1) {
                    startOffset = getEndOffset();
                    // If the parent's end offset lies beyond this child's start, the last child
                    // covers the inclusive range up to it. Otherwise it takes whatever the earlier
                    // parts left over.
                    if (startOffset > endTime) {
                        startTime = oldStartOffset;
                        chunkLength = getEndOffset() - endTime + 1;
                    } else {
                        // end offset not beyond the current position: take the rest of the remaining bytes
                        startTime = oldStartOffset;
                        chunkLength = totalRemained - (i * eqChunkLength);
                    }
                    endOffset = getEndOffset();
                } else {
                    startTime = oldStartOffset;
                    endOffset = oldStartOffset + eqChunkLength - 1;
                    chunkLength = eqChunkLength;
                }
                // Children get statuses -1, -2, and so on; the first child's status is replaced by
                // the parent's after the loop. The crosswise builder mapping stores endOffset in
                // the child's endOffset field.
                DownloadChunk chunk = new DownloadChunk.Builder(index)
                        .setStatus(-(i + 1))
                        .setStartTime(startTime)
                        .setEndTime(endTime)
                        .setEndOffset(endTime)
                        .setStartOffset(endOffset)
                        .setChunkLength(chunkLength)
                        .setParent(this).build();
                u.f(TAG, com.common.decrypt_string.decrypt(new int[]{33115,63,50,45,50,63,62,123,40,46,57,123,56,51,46,53,48,123,97,123}) + i
                        + com.common.decrypt_string.decrypt(new int[]{52735,223,140,139,158,141,139,176,153,153,140,154,139,197}) + startTime
                        + com.common.decrypt_string.decrypt(new int[]{49571,131,192,214,209,236,197,197,208,198,215,153}) + endTime
                        + com.common.decrypt_string.decrypt(new int[]{11457,225,164,175,165,142,167,167,178,164,181,251}) + endOffset
                        + com.common.decrypt_string.decrypt(new int[]{49298,178,241,253,252,230,247,252,230,222,247,252,168}) + chunkLength);
                list.add(chunk);
                oldStartOffset += eqChunkLength;
            }

            long extraLength = 0;
            // Sums the lengths of every child except the first; the first child is sized from what
            // is left.
            for (int i = list.size() - 1; i > 0; i--) {
                DownloadChunk c = list.get(i);
                if (c != null) {
                    extraLength += c.getLength();
                }
            }

            u.f(TAG, com.common.decrypt_string.decrypt(new int[]{48093,175,184,168,174,184,158,181,168,179,182,158,178,179,169,184,179,169,145,184,179,231}) + extraLength);
            DownloadChunk c = list.get(0);
            if (c != null) {
                // An end offset of 0 makes the method size the range from chunkContentLength;
                // otherwise it uses the inclusive span startTime..endOffset. Subtracting the
                // extras makes all child lengths add up to originLength.
                long originLength = getEndOffset() == 0 ? chunkContentLength - getStartTime() : getEndOffset() - getStartTime() + 1;
                c.setLength(originLength - extraLength);
                c.setStatus(status);
                if (listener != null) {
                    listener.u(c.getEndOffset(), getLength() - extraLength);
                }
            }

            // Once the children are stored, hasChildren is true, so a second call returns null and
            // getCurrentOffset starts reading from the children.
            setChildren(list);

            return list;
        } else {
            return null;
        }
    }

    /**
     * A root chunk is always ready. A child is ready only when every non-null sibling before it in
     * the parent's list is stalled. It returns true on reaching itself, and false if it is not in
     * the list or the parent has no children.
     */
    public boolean isNextReady() {
        if (parent == null) {
            return true;
        } else {
            if (!parent.hasChildren()) {
                return false;
            } else {
                for (int i = 0; i < parent.getChildren().size(); i++) {
                    DownloadChunk c = parent.getChildren().get(i);
                    if (c != null) {
                        int self = parent.getChildren().indexOf(this);
                        if (self > i && !c.isStalled()) {
                            return false;
                        } else if (self == i) {
                            return true;
                        }
                    }
                }
                return false;
            }
        }
    }

    public boolean hasChildren() {
        return children != null && children.size() > 0;
    }

    public boolean isNotStarted() {
        return getChunkStatus() == -1;
    }

    public int getChunkStatus() {
        return chunkStatus == null ? -1:chunkStatus.get();
    }

    public long getEndOffset() {
        return endOffset;
    }

    public long getDownloadedBytes() {
        return downloadedBytes != null? downloadedBytes.get():0;
    }

    /**
     * Returns the current offset of the first non-null sibling after this chunk; -1 when there is
     * no parent, no child list, this is the last chunk, or this chunk is not in the list.
     */
    public long getNextStartOffset() {
        if (parent != null && parent.getChildren() != null) {
            int index = parent.getChildren().indexOf(this);
            boolean ok = false;
            for (int i = 0; i < parent.getChildren().size(); i++) {
                DownloadChunk chunk = parent.getChildren().get(i);
                if (chunk != null) {
                    if(ok){
                       return chunk.getCurrentOffset();
                    }
                    if(index == i){
                        ok = true;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * For a not-started chunk with children, the first non-null child that is not stalled gives
     * the offset. If every child is stalled, the largest child position is used, or 0 if all
     * children are null.
     */
    public long getCurrentOffset() {
        if (isNotStarted() && hasChildren()) {
            long notStalledMax = 0;
            for (int i = 0; i < children.size(); i++) {
                DownloadChunk chunk = children.get(i);
                if (chunk != null) {
                    if (!chunk.isStalled()) {
                        return chunk.getDownloadedBytes();
                    } else {
                        if (notStalledMax < chunk.getDownloadedBytes()) {
                            notStalledMax = chunk.getDownloadedBytes();
                        }
                    }
                }
            }
            return notStalledMax;
        } else {
            return getDownloadedBytes();
        }
    }

    /**
     * A chunk counts as stalled once its progress reaches its length. Progress is measured from
     * startTime, or from lastActive when the chunk is not started and lastActive is larger.
     * Example: startTime 100, length 100, current 200 gives 100 >= 100, which is stalled.
     */
    public boolean isStalled() {
        long start = startTime;
        if(isNotStarted() && lastActive > startTime){
            start = lastActive;
        }
        long currentOffset = getCurrentOffset();
        return currentOffset - start >= length;
    }

    /**
     * Progress as current offset minus startTime. With children, the per-child progress is summed
     * instead, and null children are skipped.
     */
    public long getPendingBytes() {
        long peding = getCurrentOffset() - startTime;
        if (hasChildren()) {
            peding = 0;
            for (int i = 0; i < children.size(); i++) {
                DownloadChunk chunk = children.get(i);
                if (chunk != null) {
                    peding += (chunk.getCurrentOffset() - chunk.getStartTime());
                }
            }
        }
        return peding;
    }

    /**
     * A not-started chunk looks at its own children; any other chunk looks at its parent's.
     * Returns null if that chunk is missing or has no children.
     */
    public DownloadChunk getFirstChild() {
        DownloadChunk p = isNotStarted() ? this : parent;
        if (p != null && p.hasChildren()) {
            return p.getChildren().get(0);
        }
        return null;
    }

    public boolean isPaused() {
        if(paused == null){
            return false;
        }
        return paused.get();
    }

    public int getIndex(){
        return index;
    }

    public int getStatus(){
        return status;
    }

    /**
     * Holds the same seven values that bindToStatement binds, keyed by column name, and stores
     * getCurrentOffset rather than the raw counter.
     */
    public ContentValues toContentValues(){
        ContentValues values = new ContentValues();
        values.put(com.common.decrypt_string.decrypt(new int[]{39925,170,156,145}), index);
        values.put(com.common.decrypt_string.decrypt(new int[]{33771,136,131,158,133,128,162,133,143,142,147}), status);
        values.put(com.common.decrypt_string.decrypt(new int[]{17263,28,27,14,29,27,32,9,9,28,10,27}), startTime);
        values.put(com.common.decrypt_string.decrypt(new int[]{5074,177,167,160,157,180,180,161,183,166}), getCurrentOffset());
        values.put(com.common.decrypt_string.decrypt(new int[]{33259,142,133,143,164,141,141,152,142,159}), endOffset);
        values.put(com.common.decrypt_string.decrypt(new int[]{13911,52,63,34,57,60,20,56,57,35,50,57,35,27,50,57}), length);
        values.put(com.common.decrypt_string.decrypt(new int[]{31681,169,174,178,181,130,169,180,175,170,136,175,165,164,185}), getChunkStatus());
        return values;
    }

    /** A host chunk is one that no other chunk hosts. */
    public boolean isHostChunk() {
        // Same test as isNotStarted, so a child whose parent status was -1 also passes.
        return getChunkStatus() == -1;
    }

    /**
     * A child reports its parent's length rather than its own.
     */
    public long getHostContentLength() {
        return parent == null ? length : parent.getLength();
    }
}
