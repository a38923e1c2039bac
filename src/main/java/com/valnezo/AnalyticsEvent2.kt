/*
 * Builds analytics events that each carry a fixed integer code and an ordered parameter list, and
 * sends them to AdEvent2 through report. Every builder returns a CodedEvent, whose report calls
 * analytics.track(code, entities), so creating an event sends nothing until report is called.
 * Codes fall into three groups: EventFactory uses 401 to 411, AdLoadEvent 101 to 112 and
 * AdShowEvent 201 to 207. The code a builder emits is set by the constant in its body, not by its
 * name, so read the body before adding or reusing one.
 */
package com.valnezo

/**
 * Event that reports a numeric code together with its parameters to [AdEvent2].
 */
interface AnalyticsEvent2 {
    /**
     * Implementations decide what reaches the tracker; the shown one forwards its code and
     * parameters unchanged.
     */
    fun report(analytics: AdEvent2)

    class CodedEvent(
        private val code: Int,
        private val entities: List<InstanceParam>
    ) : AnalyticsEvent2 {
        // The same list is passed on each call, so reporting one event twice calls track twice
        // with identical data.
        override fun report(analytics: AdEvent2) {
            analytics.track(code, entities)
        }
    }
    
    class EventFactory {
        /**
         * Codes for the EventFactory builders; none of them uses 402.
         */
        object ResultCodes {
            const val errorCode = 403
            const val loadCode = 404
            const val playCode = 405
            const val readyCode = 406
            const val contextCode = 407
            const val dataCode = 408
            const val payloadCode = 409
            const val availableCode = 410
            const val unavailableCode = 411
            const val dispatchCode = 401
        }

        companion object Builder {
            /**
             * Emits readyCode, 406, with an empty list.
             */
            @JvmStatic
            fun empty(): AnalyticsEvent2 = CodedEvent(
                ResultCodes.readyCode,
                mutableListOf()
            )
            
            /**
             * The list holds the code first, then the reason. Both go into a List<InstanceParam>,
             * so CodeParam and ReasonParam are InstanceParam types; emits 403.
             */
            @JvmStatic
            fun error(errorCode: CodeParam, errorReason: ReasonParam): AnalyticsEvent2 = CodedEvent(
                ResultCodes.errorCode,
                mutableListOf(errorCode, errorReason)
            )
            
            /**
             * The vararg array is spread into a new mutable list in argument order; with no
             * arguments the list is empty and the code is still 404.
             */
            @JvmStatic
            fun withEvents(vararg entity: InstanceParam): AnalyticsEvent2 = CodedEvent(
                ResultCodes.loadCode,
                mutableListOf(*entity)
            )
            
            @JvmStatic
            fun withInfo(vararg entity: InstanceParam): AnalyticsEvent2 = CodedEvent(
                ResultCodes.playCode,
                mutableListOf(*entity)
            )
            
            /**
             * True gives availableCode 410 and false gives unavailableCode 411, both with no
             * parameters.
             */
            @JvmStatic
            fun instanceReady(instanceReady: Boolean): AnalyticsEvent2 = if (instanceReady) {
                CodedEvent(ResultCodes.availableCode, mutableListOf())
            } else {
                CodedEvent(ResultCodes.unavailableCode, mutableListOf())
            }
            
            @JvmStatic
            fun withContext(vararg entity: InstanceParam): AnalyticsEvent2 = CodedEvent(
                ResultCodes.contextCode,
                mutableListOf(*entity)
            )
            
            @JvmStatic
            fun withPayload(vararg entity: InstanceParam): AnalyticsEvent2 = CodedEvent(
                ResultCodes.payloadCode,
                mutableListOf(*entity)
            )
            
            @JvmStatic
            fun withData(vararg entity: InstanceParam): AnalyticsEvent2 = CodedEvent(
                ResultCodes.dataCode,
                mutableListOf(*entity)
            )
            
            @JvmStatic
            fun withParams(vararg entity: InstanceParam): AnalyticsEvent2 = CodedEvent(
                ResultCodes.dispatchCode,
                mutableListOf(*entity)
            )
        }
    }
    
    /**
     * Events with codes in the 100 range.
     */
    class AdLoadEvent {
        /**
         * Codes 106 to 108 are not assigned here.
         */
        object LoadCodes {
            const val noDataCode = 112
            const val loadCode = 101
            const val loadFailedCode = 102
            const val durationCode = 103
            const val stateCode = 104
            const val readyCode = 105
            const val emptyCode = 110
            const val extCode = 109
            const val stateReadyCode = 111
        }
        
        companion object Builder {
            @JvmStatic
            fun empty(): AnalyticsEvent2 = CodedEvent(
                LoadCodes.loadCode,
                mutableListOf()
            )
            
            /**
             * Emits extCode 109 with code then reason, not loadFailedCode.
             */
            @JvmStatic
            fun error(errorCode: CodeParam, errorReason: ReasonParam): AnalyticsEvent2 = CodedEvent(
                LoadCodes.extCode,
                mutableListOf(errorCode, errorReason)
            )

            /**
             * Emits emptyCode 110 with the given parameters in order.
             */
            @JvmStatic
            fun withPayload(vararg entity: InstanceParam): AnalyticsEvent2 = CodedEvent(
                LoadCodes.emptyCode,
                mutableListOf(*entity)
            )

            /**
             * Declared as CodedEvent rather than the interface, so callers get the concrete class;
             * emits 105 with no parameters.
             */
            @JvmStatic
            fun emptyEvent(): CodedEvent = CodedEvent(
                LoadCodes.readyCode,
                mutableListOf()
            )
            
            /**
             * Emits stateCode 104 with exactly four parameters in this order: code, reason,
             * duration, loader state.
             */
            @JvmStatic
            fun errorWithState(
                errorCode: CodeParam, 
                errorReason: ReasonParam, 
                duration: DurationParam, 
                loaderState: ValueParam
            ): AnalyticsEvent2 = CodedEvent(
                LoadCodes.stateCode,
                mutableListOf(errorCode, errorReason, duration, loaderState)
            )
            
            @JvmStatic
            fun withDuration(duration: DurationParam): AnalyticsEvent2 = CodedEvent(
                LoadCodes.durationCode,
                mutableListOf(duration)
            )
            
            /**
             * Emits loadFailedCode 102 with the given parameters.
             */
            @JvmStatic
            fun withEntities(vararg entity: InstanceParam): AnalyticsEvent2 = CodedEvent(
                LoadCodes.loadFailedCode,
                mutableListOf(*entity)
            )
            
            @JvmStatic
            fun withNoData(): AnalyticsEvent2 = CodedEvent(
                LoadCodes.noDataCode,
                mutableListOf()
            )

            /**
             * Emits stateReadyCode 111 with a single parameter.
             */
            @JvmStatic
            fun withExt(ext1: InstanceParam): AnalyticsEvent2 = CodedEvent(
                LoadCodes.stateReadyCode,
                mutableListOf(ext1)
            )
        }
    }
    
    /**
     * Events with codes in the 200 range.
     */
    class AdShowEvent {
        object ShowCodes {
            const val showCode = 201
            const val showFailedCode = 202
            const val closeCode = 203
            const val completeCode = 204
            const val clickCode = 205
            const val impressionCode = 206
            const val rewardCode = 207
        }
        
        companion object Builder {
            @JvmStatic
            fun empty(): AnalyticsEvent2 = CodedEvent(
                ShowCodes.showCode,
                mutableListOf()
            )
            
            /**
             * Emits closeCode 203 with code, reason and duration in that order.
             */
            @JvmStatic
            fun error(
                errorCode: CodeParam, 
                errorReason: ReasonParam, 
                duration: DurationParam
            ): AnalyticsEvent2 = CodedEvent(
                ShowCodes.closeCode,
                mutableListOf(errorCode, errorReason, duration)
            )

            /**
             * Emits rewardCode 207 with one ValueParam.
             */
            @JvmStatic
            fun withExt(ext1: ValueParam): AnalyticsEvent2 = CodedEvent(
                ShowCodes.rewardCode,
                mutableListOf(ext1)
            )

            /**
             * Accepts any InstanceParam and emits showFailedCode 202.
             */
            @JvmStatic
            fun withDuration(duration: InstanceParam): AnalyticsEvent2 = CodedEvent(
                ShowCodes.showFailedCode,
                mutableListOf(duration)
            )
            
            /**
             * Emits completeCode 204 with the given parameters.
             */
            @JvmStatic
            fun withEntities(vararg entity: InstanceParam): AnalyticsEvent2 = CodedEvent(
                ShowCodes.completeCode,
                mutableListOf(*entity)
            )
            
            /**
             * Emits impressionCode 206 with no parameters.
             */
            @JvmStatic
            fun withNoData(): AnalyticsEvent2 = CodedEvent(
                ShowCodes.impressionCode,
                mutableListOf()
            )

        }
    }
}
