/*
 * Routes several flow operators and interaction handlers through one class. Each instance is fixed
 * to one branch by its kind, and every call to emit dispatches on that kind. The suspending
 * branches (0 to 3) keep their progress in a continuation made for that branch. The continuation's
 * label records which suspending call was last started, so a resumed emit skips to the code after
 * that call. Branches 4, 5 and 8 keep running state in source, a focus list or a counter, and
 * write a derived flag into target. Branch 6 keeps its state on the node in source and launches
 * animations in the scope held in target. Branch 1 rebuilds a discovery session's printer list and
 * keeps the service's knownPrinters map matching what the session shows.
 */
package unnamed

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.pm.PackageManager
import android.print.PrinterId
import android.print.PrinterInfo
import com.calnobex.print.CalnoBexPrintService
import com.calnobex.print.PrinterSettings
import com.calnobex.print.Settings
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A flow collector whose emit does the job picked by [kind]; [source] and [target] hold what that
 * job works on. Kind 0 passes on only values that differ from the last one (distinctUntilChanged);
 * kind 1 lists the configured printers in the discovery session on every settings value; kind 2
 * passes values on while a predicate holds (takeWhile); kind 3 keeps the first value that matches
 * and stops the flow; kinds 4 and 5 track focus for a focused state or node; kind 6 animates a
 * node's state layer on hover, focus and drag interactions and hands presses to the node; kind 7
 * animates or snaps a size; kind 8 counts presses for a node's pressed state.
 */
class CollectorByKind : ValueCollector {
    /**
     * Selects the branch that emit runs. Kinds 0 through 7 each have their own branch, and any
     * other value takes the pressed-count branch at the end.
     */
    @JvmField val kind: Int
    /**
     * Where emit forwards or writes. For kinds 0, 1 and 2 it is the downstream collector. For kind
     * 3 it is the predicate, for kinds 4 and 5 the focused state or node, for kinds 6 and 7 the
     * coroutine scope, and for every other kind the pressed-state node.
     */
    @JvmField val target: Any?
    @JvmField val source: Any?

    constructor(flow: DistinctFlow?, holder: ValueRef?, downstream: ValueCollector?) {
        // The holder becomes source, so the last forwarded value survives between emits, and the
        // downstream collector becomes target.
        kind = 0
        this.source = holder
        this.target = downstream
    }

    /**
     * Source and target must have the types that the chosen emit branch casts them to; otherwise
     * the first emit fails with a ClassCastException.
     */
    constructor(kind: Int, source: Any?, target: Any?, flag: Boolean) {
        this.kind = kind
        this.source = source
        this.target = target
    }

    /**
     * Sets the same fields as the four-argument constructor, but takes target before source.
     */
    constructor(kind: Int, target: Any?, source: Any?) {
        this.kind = kind
        this.target = target
        this.source = source
    }

    /**
     * Returns COROUTINE_SUSPENDED when a downstream emit, a predicate or a snap suspends, and Unit
     * otherwise. The only exception is kind 7, which hands back whatever snapTo returned when it
     * suspended.
     */
    override fun emit(value: Any?, frame: ContinuationImpl): Any? {
        // Kinds 2 and 3 reload these two values from the continuation when resuming, so the code
        // after the suspension point sees the collector and value saved before it.
        var collector: CollectorByKind = this
        var current: Any? = value
        val suspended: Any? = COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                // Forwards the value only when it differs from the previous one
                val holder = source as ValueRef
                val continuation: DistinctContinuation
                // A set sign bit in label marks a frame that is being resumed, and clearing the
                // bit restores the plain label. Any other frame belongs to the caller and is
                // wrapped in a new continuation, so the caller's state is not overwritten.
                if (frame is DistinctContinuation && (frame.label and Int.MIN_VALUE) != 0) {
                    continuation = frame
                    continuation.label = continuation.label - Int.MIN_VALUE
                } else {
                    continuation = DistinctContinuation(this, frame)
                }
                val result = continuation.result
                val label = continuation.label
                // Label 1 means the downstream emit already ran and suspended. Resuming only
                // rethrows a failure and returns Unit.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val previous = holder.state
                    // Example: with the holder starting at NO_VALUE, the values 1, 1, 2, 1 forward
                    // 1, 2, 1. The comparison uses equals, so an equal but distinct object is
                    // dropped as well.
                    if (previous === PermissionUtils.NO_VALUE || previous != value) {
                        // The state is stored before the downstream emit runs, so a value whose
                        // emit suspends or throws still counts as the last value seen.
                        holder.state = value
                        val downstream = target as ValueCollector
                        // The label is set before the call, so a suspension resumes at label 1
                        // instead of running the comparison again.
                        continuation.label = 1
                        if (downstream.emit(value, continuation) === suspended) {
                            return suspended
                        }
                    }
                }
                return Unit
            }
            1 -> {
                // Rebuilds the printer list of the discovery session from the settings
                val session = source as CalnoBexDiscoverySession
                // The service supplies the permission check, the Bluetooth manager, the printer
                // ids and the knownPrinters map that are used below.
                val service: CalnoBexPrintService = session.service
                val continuation: PrinterSyncContinuation
                if (frame is PrinterSyncContinuation && (frame.label and Int.MIN_VALUE) != 0) {
                    continuation = frame
                    continuation.label = continuation.label - Int.MIN_VALUE
                } else {
                    continuation = PrinterSyncContinuation(this, frame)
                }
                val result = continuation.result
                val label = continuation.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val downstream = target as ValueCollector
                    val settings = value as Settings
                    // Snapshot of the printers the session showed before this settings value
                    // arrived; their ids are the candidates for removal further down.
                    val printers: List<PrinterInfo> = session.printers
                    val existingIds = ArrayList<PrinterId>(IterableOps.sizeOrDefault(printers))
                    for (info in printers) {
                        existingIds.add(info.id)
                    }
                    // Without BLUETOOTH_CONNECT, or with no Bluetooth manager or adapter, the
                    // Bluetooth list stays empty. Bluetooth printers shown earlier are then
                    // removed, because their ids are missing from the new list.
                    val permission = PermissionUtils.checkSelfPermission(service, Manifest.permission.BLUETOOTH_CONNECT)
                    var bluetoothPrinters: Collection<Any?> = emptyList()
                    if (permission == PackageManager.PERMISSION_GRANTED) {
                        val manager: BluetoothManager? = service.getSystemService(BluetoothManager::class.java)
                        if (manager != null) {
                            val adapter: BluetoothAdapter? = manager.adapter
                            if (adapter != null) {
                                val printersMap: Map<String, PrinterSettings> = settings.printersMap
                                // Only settings entries that are enabled and use the Bluetooth
                                // interface are kept. The LinkedHashMap preserves the iteration
                                // order of the settings map.
                                val enabledBluetooth = LinkedHashMap<String, PrinterSettings>()
                                for ((key, printerSettings) in printersMap) {
                                    if (printerSettings.enabled && printerSettings.getInterface() == PrinterInterface.BLUETOOTH) {
                                        enabledBluetooth[key] = printerSettings
                                    }
                                }
                                val found = ArrayList<KnownPrinter>()
                                bluetoothPrinters = found
                                for ((key, printerSettings) in enabledBluetooth) {
                                    val id: PrinterId = service.generatePrinterId(key)
                                    val bondedDevices: Set<BluetoothDevice> = adapter.bondedDevices
                                    // Bonded device whose address is the settings key
                                    var device: BluetoothDevice? = null
                                    for (candidate in bondedDevices) {
                                        // An entry whose key matches no bonded device's address
                                        // produces no printer, so an unpaired device drops out of
                                        // the list.
                                        if (candidate.address == key) {
                                            device = candidate
                                            break
                                        }
                                    }
                                    val printer: KnownPrinter?
                                    if (device == null) {
                                        printer = null
                                    } else {
                                        val address: String = device.address
                                        val name: String = device.name ?: printerSettings.name
                                        val identity = PrinterIdentity(address, name)
                                        // The Bluetooth printer takes the bonded device's name, or
                                        // the name stored in the settings while it has none.
                                        val info: PrinterInfo = ServiceHelpers.buildPrinterInfo(service, id, name, printerSettings)
                                        // isDefault is true only for the entry whose key equals
                                        // settings.defaultPrinter; every other printer gets false.
                                        val isDefault = key == settings.defaultPrinter
                                        printer = KnownPrinter(identity, printerSettings, info, isDefault)
                                    }
                                    if (printer != null) {
                                        found.add(printer)
                                    }
                                }
                            }
                        }
                    }
                    // The next printers come from a generated sequence mapped through
                    // ConfiguredPrinterMapper with the settings and the session. Entries the
                    // mapper turns into null are removed by the filter before toList materializes
                    // the list.
                    val generator = AttachedUsbDeviceGenerator(service, null)
                    val generated = GeneratorSequence(0, generator)
                    val mapper = ConfiguredPrinterMapper(8, settings, session)
                    val mapped = TransformedSequence(generated, mapper, 3)
                    val filter: (Any?) -> Boolean = { it != null }
                    val otherPrinters = bluetoothPrinters + TransformedSequence(mapped, filter, 1).toList()
                    val printersMap: Map<String, PrinterSettings> = settings.printersMap
                    val enabledTcp = LinkedHashMap<String, PrinterSettings>()
                    for ((key, printerSettings) in printersMap) {
                        // TCP/IP printers need no device lookup: every enabled TCP_IP entry
                        // becomes a printer whose identity uses the settings key and the stored
                        // name.
                        if (printerSettings.enabled && printerSettings.getInterface() == PrinterInterface.TCP_IP) {
                            enabledTcp[key] = printerSettings
                        }
                    }
                    val tcpPrinters = ArrayList<KnownPrinter>()
                    for ((key, printerSettings) in enabledTcp) {
                        val id: PrinterId = service.generatePrinterId(key)
                        val name: String = printerSettings.name
                        val identity = PrinterIdentity(key, name)
                        val info: PrinterInfo = ServiceHelpers.buildPrinterInfo(service, id, name, printerSettings)
                        val isDefault = key == settings.defaultPrinter
                        tcpPrinters.add(KnownPrinter(identity, printerSettings, info, isDefault))
                    }
                    // All printers are ordered by PrinterComparator(8) before their ids are
                    // collected, so the put and add calls below follow that order.
                    val sorted = (otherPrinters + tcpPrinters).sortedWith(PrinterComparator(8)) as Iterable<KnownPrinter>
                    val currentIds = ArrayList<PrinterId>(IterableOps.sizeOrDefault(sorted))
                    for (printer in sorted) {
                        currentIds.add(printer.info.id)
                    }
                    // Drop printers that are no longer configured
                    val size = existingIds.size
                    // Example: the session showed A and B, and the settings now yield B and C. A
                    // is removed from knownPrinters and from the session, then B and C are put and
                    // added in sorted order.
                    var index = 0
                    while (index < size) {
                        val id = existingIds[index]
                        index++
                        if (!currentIds.contains(id)) {
                            service.knownPrinters.remove(id)
                            session.removePrinters(listOf(id))
                        }
                    }
                    for (printer in sorted) {
                        // put replaces any entry with the same id, so a printer that is still
                        // present gets its new KnownPrinter. addPrinters is called for every
                        // printer, including ones the session already listed.
                        service.knownPrinters.put(printer.info.id, printer)
                        session.addPrinters(listOf(printer.info))
                    }
                    // A single Unit is emitted per settings value once the session has been
                    // updated.
                    continuation.label = 1
                    // The downstream emit runs only after all removals and additions, so a
                    // collector receiving Unit sees the session already updated.
                    if (downstream.emit(Unit, continuation) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            2 -> {
                // Forwards values while the predicate holds, then aborts the flow
                val continuation: TakeWhileContinuation
                if (frame is TakeWhileContinuation && (frame.label and Int.MIN_VALUE) != 0) {
                    continuation = frame
                    continuation.label = continuation.label - Int.MIN_VALUE
                } else {
                    continuation = TakeWhileContinuation(this, frame)
                }
                var result = continuation.result
                val label = continuation.label
                val matched: Boolean
                // Label 1 resumes after the predicate suspended, with the tested value and the
                // collector restored from the continuation. Label 2 resumes after the downstream
                // emit suspended, which only happens once the predicate has held.
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            collector = continuation.owner
                            ResultChecks.throwOnFailure(result)
                            matched = true
                        } else {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                    } else {
                        current = continuation.value
                        collector = continuation.owner
                        ResultChecks.throwOnFailure(result)
                        matched = forwardIfMatched(collector, current, result, continuation, suspended) ?: return suspended
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val predicate = source as SuspendPredicate
                    // Owner and value are saved before the predicate runs, because a suspension
                    // loses the local variables.
                    continuation.owner = this
                    continuation.value = value
                    continuation.label = 1
                    result = predicate.test(value, continuation)
                    if (result === suspended) {
                        return suspended
                    }
                    // A null result means the downstream emit suspended, so emit must return the
                    // suspension marker rather than a Boolean.
                    matched = forwardIfMatched(collector, current, result, continuation, suspended) ?: return suspended
                }
                // Example with the predicate "value < 3" and input 1, 2, 3, 4: 1 and 2 go
                // downstream, 3 throws FlowAbortedException carrying this collector, and 4 is
                // never collected.
                if (!matched) {
                    throw FlowAbortedException(collector)
                }
                return Unit
            }
            3 -> {
                // Stores the first value that matches the predicate, then aborts the flow
                val continuation: FirstMatchContinuation
                if (frame is FirstMatchContinuation && (frame.label and Int.MIN_VALUE) != 0) {
                    continuation = frame
                    continuation.label = continuation.label - Int.MIN_VALUE
                } else {
                    continuation = FirstMatchContinuation(this, frame)
                }
                var result = continuation.result
                val label = continuation.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    current = continuation.value
                    collector = continuation.owner
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The predicate is taken from target, while the matching value is written to
                    // the ValueRef held in source.
                    val predicate = target as Function2<Any?, Any?, Any?>
                    continuation.owner = this
                    continuation.value = value
                    continuation.label = 1
                    result = predicate.invoke(value, continuation)
                    if (result === suspended) {
                        return suspended
                    }
                }
                // Example with the predicate "value > 5" on 3, 7, 9: 3 returns Unit, 7 is stored
                // and the flow is aborted, so 9 never reaches the predicate.
                if (result as Boolean) {
                    (collector.source as ValueRef).state = current
                    throw FlowAbortedException(collector)
                }
                return Unit
            }
            4 -> {
                val event = value as Interaction
                val focusEvents = source as ArrayList<Any?>
                // The list holds focus events that no unfocus event has closed yet. The value is
                // true while at least one remains.
                if (event is FocusEvent) {
                    // Example: focus F1, focus F2, then unfocus F1 leaves [F2], so the state stays
                    // true; a later unfocus F2 empties the list and sets it to false.
                    focusEvents.add(event)
                } else if (event is UnfocusEvent) {
                    // An unfocus event takes its focus event out of the list. A focus event that
                    // is not in the list leaves the list unchanged.
                    focusEvents.remove(event.focus)
                }
                (target as FocusedState).setValue(!focusEvents.isEmpty())
                return Unit
            }
            5 -> {
                // Uses the same focus bookkeeping as kind 4, but the result goes to a node instead
                // of a state.
                val event = value as Interaction
                val focusEvents = source as ArrayList<Any?>
                if (event is FocusEvent) {
                    focusEvents.add(event)
                } else if (event is UnfocusEvent) {
                    focusEvents.remove(event.focus)
                }
                val active = !focusEvents.isEmpty()
                val node = target as FocusedNode
                // onActiveChanged runs only on a real change, so a second focus event while the
                // node is already active triggers nothing.
                if (active != node.active) {
                    node.active = active
                    node.onActiveChanged()
                }
                return Unit
            }
            6 -> {
                val event = value as Interaction
                val isPress = event is PressEvent
                val node = source as IndicationNode
                // A press event goes straight to an attached node. For a detached node it is
                // queued in pendingEvents.
                if (isPress) {
                    // Press events never touch the state layer below; they only reach the node now
                    // or later through pendingEvents.
                    if (node.attached) {
                        node.onPressEvent(event as PressEvent)
                    } else {
                        node.pendingEvents.add(event)
                    }
                } else {
                    val scope = target as CoroutineScope
                    var layer: StateLayer? = node.stateLayer
                    var targetAlpha = 0.0f
                    // The layer is created on the first interaction that is not a press, with
                    // alpha 0 and an empty interaction list. The node's draw is invalidated so it
                    // is drawn again with the new layer.
                    if (layer == null) {
                        val bounded = node.bounded
                        val colorSource = node.colorSource
                        layer = StateLayer()
                        layer.bounded = bounded
                        layer.source = colorSource
                        layer.alpha = Animatable(0.0f)
                        layer.interactions = ArrayList<Any?>()
                        NodeUtils.invalidateDraw(node)
                        node.stateLayer = layer
                    }
                    // This list holds the interactions that are still open, in arrival order; each
                    // closing event removes the opening event it refers to.
                    val interactions = layer.interactions as ArrayList<Any?>
                    val isEnter = event is EnterEvent
                    if (isEnter) {
                        interactions.add(event)
                    } else if (event is ExitEvent) {
                        interactions.remove(event.enter)
                    } else if (event is FocusEvent) {
                        interactions.add(event)
                    } else if (event is UnfocusEvent) {
                        interactions.remove(event.focus)
                    } else if (event is StartEvent) {
                        interactions.add(event)
                    } else if (event is StopEvent) {
                        interactions.remove(event.start)
                    } else {
                        // Any other interaction that is not a press returns here without changing
                        // the layer or its current interaction.
                        if (event !is CancelEvent) {
                            return Unit
                        }
                        interactions.remove(event.start)
                    }
                    val latest = interactions.lastOrNull() as Interaction?
                    if ((layer.current as Interaction?) != latest) {
                        // Example: enter E, then focus F, gives [E, F] with latest F, which
                        // launches an animation to 0.1 using the 45 tween. A later exit of E
                        // leaves latest at F, unchanged, so no new animation starts.
                        if (latest != null) {
                            (layer.source as ColorSource).compute()
                            // The target alpha comes from the incoming event: 0.08 for enter, 0.1
                            // for focus, 0.16 for start. Any other event leaves it at 0.
                            if (isEnter) {
                                targetAlpha = 0.08f
                            } else if (event is FocusEvent) {
                                targetAlpha = 0.1f
                            } else if (event is StartEvent) {
                                targetAlpha = 0.16f
                            }
                            var spec: TweenAnimation = AnimationDefaults.spec
                            // Focus and start use a 45 tween. Enter keeps the default spec.
                            if (latest !is EnterEvent) {
                                if (latest is FocusEvent) {
                                    spec = TweenAnimation(45, EasingCurves.standard)
                                } else if (latest is StartEvent) {
                                    spec = TweenAnimation(45, EasingCurves.standard)
                                }
                            }
                            // The animation is launched in the scope and not awaited, so emit
                            // returns before it finishes.
                            scope.launch(block = AlphaAnimationBlock(layer, targetAlpha, spec, null) as suspend CoroutineScope.() -> Unit)
                        } else {
                            // With no interaction left open, the layer fades out. The spec depends
                            // on the interaction that was shown: the 150 tween applies only after
                            // a start event, and the default spec is used otherwise.
                            val previous = layer.current as Interaction?
                            var spec: TweenAnimation = AnimationDefaults.spec
                            if (previous !is EnterEvent && previous !is FocusEvent && previous is StartEvent) {
                                spec = TweenAnimation(150, EasingCurves.standard)
                            }
                            scope.launch(block = FadeOutBlock(layer, spec, null, 28) as suspend CoroutineScope.() -> Unit)
                        }
                        // Recording latest lets the next event compare against the interaction the
                        // layer now reflects.
                        layer.current = latest
                    }
                }
                return Unit
            }
            7 -> {
                val size = value as PackedSize
                val packed = size.packed
                val animation = source as Animatable
                // Before comparing with the fixed constant, both the current and the new packed
                // value are masked to clear the top bit of each 32-bit half. The low 32 bits of
                // each value are read back as floats and compared as floats.
                var outcome: Any? = Unit
                // Animates only between specified sizes whose second component differs
                if (((animation.currentValue() as PackedSize).packed and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && (packed and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && Float.fromBits(((animation.currentValue() as PackedSize).packed and 0xffffffffL).toInt())
                    != Float.fromBits((packed and 0xffffffffL).toInt())) {
                    // The launched animation is not awaited, so the emit returns Unit immediately.
                    (target as CoroutineScope).launch(block = AnimateSizeBlock(animation, packed, null) as suspend CoroutineScope.() -> Unit)
                } else {
                    // snapTo receives the caller's frame directly, so a suspension resumes the
                    // caller straight after snapTo and this emit does not run again. A result that
                    // is not the suspension marker is replaced by Unit.
                    val snapped = animation.snapTo(frame, size)
                    if (snapped === suspended) {
                        outcome = snapped
                    }
                }
                return outcome
            }
            else -> {
                val event = value as Interaction
                // The counter is shared across emits and holds the number of begin events not yet
                // matched by an end or abort.
                val counter = source as Ref.IntRef
                if (event is BeginEvent) {
                    counter.element++
                } else if (event is EndEvent) {
                    counter.element--
                } else if (event is AbortEvent) {
                    counter.element--
                }
                val pressed: Boolean
                // Example: begin, begin, end leaves the count at 1, so the node stays pressed; a
                // following abort brings it to 0 and clears the pressed state.
                if (counter.element > 0) {
                    pressed = true
                } else {
                    pressed = false
                }
                val node = target as PressedStateNode
                // The node is invalidated only when the pressed flag actually changes.
                if (node.pressed != pressed) {
                    node.pressed = pressed
                    ServiceHelpers.invalidateNode(node)
                }
                return Unit
            }
        }
    }

    /**
     * Emits [current] downstream when the predicate [result] is true.
     * Returns null when the emission suspended, otherwise whether the predicate held.
     */
    private fun forwardIfMatched(
        collector: CollectorByKind,
        current: Any?,
        result: Any?,
        continuation: TakeWhileContinuation,
        suspended: Any?
    ): Boolean? {
        if (!(result as Boolean)) {
            return false
        }
        val downstream = collector.target as ValueCollector
        // The owner is kept so that a resumed emit can name this collector if it later aborts. The
        // value is cleared because the label 2 path does not read it back.
        continuation.owner = collector
        continuation.value = null
        continuation.label = 2
        if (downstream.emit(current, continuation) === suspended) {
            // Returning null instead of false lets callers tell a suspension apart from a
            // predicate that failed.
            return null
        }
        return true
    }
}
