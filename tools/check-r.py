#!/usr/bin/env python3
"""Fails the build when an id of the given R.java differs from the id aapt assigned
(aapt's own R for the app package, after arsc-typeswap); counts the given entries that res/
does not define. Usage: check-r.py GIVEN_R AAPT_R"""
import re, sys

def parse(path):
    d, cls = {}, None
    for line in open(path, encoding='utf-8'):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            cls = m.group(1)
            continue
        m = re.match(r'\s*public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|-?\d+)\s*;', line)
        if m and cls and cls != 'styleable':
            d[(cls, m.group(1))] = int(m.group(2), 0) & 0xffffffff
    return d

given, built = parse(sys.argv[1]), parse(sys.argv[2])
bad = [f'R.{c}.{n}: given 0x{v:08x}, aapt 0x{built[(c, n)]:08x}'
       for (c, n), v in given.items() if (c, n) in built and built[(c, n)] != v]
absent = [k for k in given if k not in built]
if bad:
    print('check-r: ids differ from the given R.java:\n  ' + '\n  '.join(bad[:50]), file=sys.stderr)
    sys.exit(1)
print(f'check-r: {len(given) - len(absent)} given ids match the resource table ({len(built)} resources'
      f' in it); {len(absent)} given entries are not defined by res/')
