package com.valnezo

interface AdRecordMapper<I, O> {
    fun convert(input: I): O
}
